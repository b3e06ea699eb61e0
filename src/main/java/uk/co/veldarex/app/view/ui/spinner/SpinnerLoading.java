package uk.co.veldarex.app.view.ui.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ProgressBar;

import uk.co.veldarex.app.R;

/**
 * Spinner loading showing a simple progress bar.
 */
public class SpinnerLoading {

    // a regular progress bar
    private AlertDialog progressDialog;

    // activity
    private Context context;

    /**
     * Default constructor
     *
     * @param context Activity context
     */
    public SpinnerLoading(Context context) {
        // Should be an Activity context, since the dialog is shown in its window.
        this.context = context;

        setupSpinnerView();
    }

    /**
     * Create a custom progress bar dialog
     */
    private void setupSpinnerView() {
        // builds a circular indeterminate progress bar
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.spinner_progress_bar);
        progressBar.setIndeterminate(true);
        int color = ContextCompat.getColor(context, R.color.colorProgress);
        // SRC_IN recolours only the pixels the spinner draws, keeping its shape and transparent
        // areas.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Together with the transparent window below, only the spinner itself is visible.
        progressBar.setBackgroundResource(android.R.color.transparent);

        // build a dialog without buttons
        progressDialog = new AlertDialog.Builder(context)
                .setView(progressBar)
                .setCancelable(false)
                .create();

        // make the dialog background transparent
        Window window = progressDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Show the progress bar
     */
    public void show() {
        // Calls made while the dialog is already visible do nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Show the progress dialog, with callback
     *
     * @param listener Callback
     */
    public void show(@NonNull final SpinnerLoadingListener listener) {

        // This listener replaces any earlier one and stays attached, so it fires again on every
        // later show. If the dialog is already showing, nothing is shown and the callback waits
        // for the next time.
        progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                listener.onFinishAction();
            }
        });

        show();
    }

    /**
     * Check if dialog is showing
     *
     * @return true is showing
     */
    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    /**
     * Dismiss the dialog
     */
    public void dismiss() {
        if (progressDialog.isShowing() && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismiss the progress dialog, with callback
     *
     * @param listener Callback
     */
    public void dismiss(@NonNull final SpinnerLoadingListener listener) {

        // Replaces any earlier dismiss listener and stays attached. If the dialog is not showing,
        // no dismiss happens and the callback does not run now.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onFinishAction();
            }
        });

        dismiss();
    }

    /**
     * Listener interface
     */
    public interface SpinnerLoadingListener {
        /**
         * Runs once the dialog has been shown or dismissed, depending on which method registered
         * it.
         */
        void onFinishAction();
    }

}
