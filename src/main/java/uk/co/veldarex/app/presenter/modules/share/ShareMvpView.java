/*
 * Declares what the share presenter can ask of its view: reading the caption by InputType, showing
 * or clearing validation errors, and receiving the results of uploads, gallery saves, screenshots
 * and failures. The presenter checks that the view is still attached before several of these
 * calls, so late results can be dropped.
 */
package uk.co.veldarex.app.presenter.modules.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.io.File;

import uk.co.veldarex.app.presenter.MvpView;

public interface ShareMvpView extends MvpView {

    String getInput(ShareMvpView.InputType inputType);

    void hideErrors();

    void showValidationError(@NonNull ValidationError validationError);

    void onPostImageClubFeedSuccessful();

    void onImageSavedSuccessfully();

    void onVideoSavedSuccessfully();

    void onError(@Nullable Throwable throwable);

    void onScreenshotTakenSuccessfully(String caption, int currentPosition, Bitmap bitmap, Uri uri, File file);

    enum InputType {
        kCaption
    }

    /**
     * Pairs the input that failed with a string resource id for its message, so the view resolves
     * the text itself and places it next to that input.
     */
    class ValidationError {
        @NonNull
        private final InputType inputType;
        @StringRes
        private int errorResId;

        public ValidationError(@NonNull InputType inputType, @StringRes int errorResId) {
            this.inputType = inputType;
            this.errorResId = errorResId;
        }

        @StringRes
        public int getErrorResId() {
            return errorResId;
        }

        @NonNull
        public InputType getInputType() {
            return inputType;
        }
    }
}
