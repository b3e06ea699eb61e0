package uk.co.veldarex.app.commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import uk.co.veldarex.app.R;

/**
 * Static conversions and a dialog helper; the private constructor stops instances being made.
 */
public final class ViewUtils {
    private ViewUtils() {
        super();
    }

    /**
     * Utility method to convert pixels to dp.
     * @param px Pixels to convert to dp.
     * @return Float with converted units.
     */
    public static float pxToDp(final float px) {
        // Divides by densityDpi/160 from system metrics: at 480 dpi the factor is 3, so 90 px
        // gives 30 dp.
        return px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     *  Utility method to convert dp to pixels.
     * @param dp DP to convert to pixels.
     * @return Int with converted units.
     */
    public static int dpToPx(final int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, returned as 26.
        return Math.round((float) dp * density);
    }

    /**
     * Utility method to convert sp to pixels.
     * @param sp Sp to convert to pixels.
     * @return Int with converted units.
     */
    public static int spToPx(final int sp) {
        // scaledDensity includes the user's font-size setting, so the result follows that setting.
        final float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return Math.round((float) sp * density);
    }

    /**
     * Creates a non-cancelable dialog showing a progressbar animation.
     * @param context The context. (Activity context!)
     * @param title The title of the progressbar.
     * @param message The message
     * @return A complete alert dialog containing a progressbar.
     */
    public static AlertDialog getProgressDialog(Context context, @StringRes int title, @StringRes int message) {
        // With a null root, layout params on the XML root are not applied; the dialog sizes the
        // view itself.
        View progressView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);

        // The layout must hold progress, text1 and text2 ids, or these lookups return null and the
        // calls below throw.
        ProgressBar animation = progressView.findViewById(android.R.id.progress);
        int contextColor = ContextCompat.getColor(context, R.color.colorProgress);
        animation.getIndeterminateDrawable().setColorFilter(contextColor, PorterDuff.Mode.MULTIPLY);

        TextView heading = progressView.findViewById(android.R.id.text1);
        heading.setText(title);
        TextView subhead = progressView.findViewById(android.R.id.text2);
        subhead.setText(message);

        // Not cancelable, so back and outside taps never close it; the caller has to dismiss it.
        return new AlertDialog.Builder(context).setView(progressView).setCancelable(false).create();
    }
}
