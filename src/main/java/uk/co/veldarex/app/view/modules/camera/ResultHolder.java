/*
 * Acts as a process-wide slot through which one piece of code leaves a capture result and another
 * picks it up. Because of the weak references, a getter returns null once nothing else holds the
 * object. The producer must keep its own reference until the result has been read.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.wonderkiln.camerakit.Size;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 *
 * Holds the last video or image taken by the camera, together with its borders
 * and capture metadata, as static weak references
 */

public class ResultHolder {

  private static WeakReference<Uri> uri;
  private static WeakReference<File> video;

  private static WeakReference<Bitmap> image;

  /**
   * Unlike the other fields, the capture size and the delay are held directly, so they stay set
   * until they are replaced or dispose runs.
   */
  private static Size nativeCaptureSize;

  private static long timeToCallback;

  private static WeakReference<Drawable> borderTopDrawable, borderBottomDrawable;

  // Video //

  public static void setVideo(@Nullable Uri videoUri, @Nullable File videoFile) {
    // A null argument clears its slot instead of wrapping null, so a getter returns null either
    // way.
    uri = videoUri != null ? new WeakReference<>(videoUri) : null;
    video = videoFile != null ? new WeakReference<>(videoFile) : null;
  }

  @Nullable
  public static Uri getVideoUri() {
    return uri != null ? uri.get() : null;
  }

  @Nullable
  public static File getVideoFile() {
    return video != null ? video.get() : null;
  }

  // Image //

  public static void setImage(@Nullable Bitmap image) {
    ResultHolder.image = image != null ? new WeakReference<>(image) : null;
  }

  @Nullable
  public static Bitmap getImage() {
    return image != null ? image.get() : null;
  }

  // Meta //

  public static void setNativeCaptureSize(@Nullable Size size) {
    nativeCaptureSize = size;
  }

  @Nullable
  public static Size getNativeCaptureSize() {
    return nativeCaptureSize;
  }

  public static void setTimeToCallback(long delay) {
    timeToCallback = delay;
  }

  public static long getTimeToCallback() {
    return timeToCallback;
  }

  /**
   * Resets every slot: references become null and the delay becomes 0.
   */
  public static void dispose() {
    setVideo(null, null);
    setImage(null);
    setBorderTopDrawable(null);
    setBorderBottomDrawable(null);
    setNativeCaptureSize(null);
    setTimeToCallback(0);
  }

  public static void setBorderTopDrawable(@Nullable Drawable drawable) {
    borderTopDrawable = drawable != null ? new WeakReference<>(drawable) : null;
  }

    public static Drawable getBorderTopDrawable() {
        return borderTopDrawable != null ? borderTopDrawable.get() : null;
    }

  public static void setBorderBottomDrawable(@Nullable Drawable drawable) {
    borderBottomDrawable = drawable != null ? new WeakReference<>(drawable) : null;
  }

    public static Drawable getBorderBottomDrawable() {
        return borderBottomDrawable != null ? borderBottomDrawable.get() : null;
    }
}
