/*
 * View contract for the forgotten-password screen. The view supplies the entered email by input
 * type, hides the keyboard and errors on request, and shows either a per-field validation error, a
 * request error or success. ValidationError pairs the failing input with the string resource of
 * its message.
 */
package uk.co.veldarex.app.presenter.modules.forgotten_password;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import uk.co.veldarex.app.presenter.MvpView;

public interface ForgottenPasswordMvpView extends MvpView {

    /**
     * The only input on this screen; it is used as the key for getInput and for validation errors.
     */
    public static enum InputType {
        kForgottenEmail
    }

    /**
     * Both values are set only in the constructor, and no setter exists, so an instance does not
     * change once built.
     */
    public static class ValidationError {
        @NonNull
        private final InputType inputType;
        @StringRes
        private int errorResId;

        public ValidationError(@NonNull InputType inputType,
                               @StringRes int errorResId) {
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

    /**
     * The returned text may hold surrounding spaces; the presenter trims it only after validation.
     */
    String getInput(InputType inputType);

    void hideKeyboard();

    void hideErrors();

    void showValidationError(@NonNull ForgottenPasswordMvpView.ValidationError validationError);

    void onError(@Nullable Throwable e);

    void onForgottenPasswordSuccessful();
}
