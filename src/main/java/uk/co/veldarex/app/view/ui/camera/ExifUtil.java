package uk.co.veldarex.app.view.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Decodes a camera JPEG upright: the EXIF orientation tag is applied, and a photo from the front
 * camera is mirrored so it looks as it did on the preview.
 */
public final class ExifUtil {

    private ExifUtil() {
    }

    public static Bitmap decodeBitmapWithRotation(byte[] jpeg, boolean mirror) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }

        int orientation = ExifInterface.ORIENTATION_NORMAL;
        // Reading EXIF from a stream needs API 24; older devices keep the image as decoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                orientation = new ExifInterface(new ByteArrayInputStream(jpeg))
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
                Log.e(ExifUtil.class.getSimpleName(), e.getLocalizedMessage());
            }
        }

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                break;
        }
        if (mirror) {
            matrix.postScale(-1, 1);
        }

        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
