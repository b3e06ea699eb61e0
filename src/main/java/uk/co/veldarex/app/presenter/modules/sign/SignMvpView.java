/*
 * Lists the callbacks a sign-up and sign-in screen offers its presenter: fields read by InputType,
 * per-field validation errors, success for sign-up, sign-in and a second sign-in variant, several
 * forms of error, navigation to the main or onboarding screen, and hiding the keyboard.
 */
package uk.co.veldarex.app.presenter.modules.sign;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import uk.co.veldarex.app.presenter.MvpView;

public interface SignMvpView extends MvpView {

    String getInput(InputType inputType);

    void hideErrors();

    void showValidationError(@NonNull ValidationError validationError);

    void onSignUpSuccessful();

    void onSignInSuccessful();

    void onSignInSuccessfulBctv();

    void onError(@Nullable Throwable throwable);

    void onError(String error);

    void onNewSignInError(String emailRegistered, String message);

    void onNewSignInError(@Nullable Throwable throwable);

    void onFacebookError(Throwable throwable);

    void launchMainActivity();

    void launchOnBoardingActivity();

    void hideKeyboard();

    /**
     * Has one constant per form field. The presenter uses these to read input and to say which
     * field a validation error belongs to.
     */
    enum InputType {
        kNameFromSignUp,
        KLastNameSignUp,
        kEmailFromSignUp,
        kPasswordFromSignUp,
        kConfirmPasswordFromSignUp,
        kEmailFromSignIn,
        kPasswordFromSignIn
    }

    /**
     * Has the same shape as the share module's ValidationError but is a separate type keyed by
     * this InputType, so the two are not interchangeable.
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
