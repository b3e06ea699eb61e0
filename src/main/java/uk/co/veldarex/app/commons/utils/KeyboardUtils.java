/*
 * Hides the soft keyboard through InputMethodManager, using the view's window token to pick the
 * window.
 */
package uk.co.veldarex.app.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the soft keyboard shown for the given view.
     */
    public static void hideSoftInput(Activity activity, View view) {
        // A null activity or view turns the call into a no-op.
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
