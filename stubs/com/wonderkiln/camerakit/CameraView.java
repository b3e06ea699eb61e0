// Stand-in for CameraKit's CameraView (com.wonderkiln.camerakit). There is no camera device here: the
// view shows a plain dark preview area, a captured picture is a JPEG of that plain frame (the view's
// size) and a recording is an empty file in the cache directory, so the app's photo and video flows
// go on. Results reach the listener on the main thread, as from a camera.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CameraView extends FrameLayout {

    private static final int FACING_BACK = 0;
    private static final int FACING_FRONT = 1;
    private static final String TAG = "CameraView";
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraListener cameraListener = new CameraListener() { };
    private int facing = FACING_BACK;
    private File recording;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.DKGRAY);
    }

    /** There is no device to open or release. */
    public void start() {
    }

    public void stop() {
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** The stand-in records no picture, so the quality changes nothing. */
    public void setVideoQuality(int videoQuality) {
    }

    /** Switches between the back and front camera and returns the facing now in use. */
    public int toggleFacing() {
        facing = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        return facing;
    }

    public void captureImage() {
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        final byte[] bytes = jpeg.toByteArray();
        mainHandler.post(() -> cameraListener.onPictureTaken(bytes));
    }

    public void startRecordingVideo() {
        recording = new File(getContext().getCacheDir(), "camera_video_" + System.currentTimeMillis() + ".mp4");
        try {
            if (!recording.createNewFile()) {
                Log.w(TAG, "Recording file already there: " + recording);
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot create " + recording, e);
        }
    }

    public void stopRecordingVideo() {
        if (recording == null) {
            return;
        }
        final File video = recording;
        recording = null;
        mainHandler.post(() -> cameraListener.onVideoTaken(video));
    }
}
