package uk.co.veldarex.app.view.modules.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Simple class that scales the bitmap to the width of the screen
 */

public class CameraBitmapTransformation extends BitmapTransformation {
  private int desiredWidth;

  public CameraBitmapTransformation(Context context) {
    super(context);
    // Read once at construction. A later change of display width does not update it.
    desiredWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // Maps the source width to the screen width, e.g. screen 1080 and source width 540 gives 2.0.
    // The whole source bitmap is used.
    float scale = (float) desiredWidth / toTransform.getWidth();
    Matrix m = new Matrix();
    m.postScale(scale, scale);
    return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), m, true);
  }

  @Override
  public String getId() {
    // Glide uses this string in its cache key, so it must stay stable and unique to this class.
    return "uk.co.veldarex.app.view.modules.camera.CameraBitmapTransformation";
  }
}
