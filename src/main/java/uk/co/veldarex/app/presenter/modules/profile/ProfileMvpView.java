/*
 * Contract between ProfilePresenter and its screen. The presenter pulls typed input through
 * getInput. It pushes stored user details, validation errors, and update and sign-out results back
 * to the view, along with commands to hide the keyboard and errors.
 */
package uk.co.veldarex.app.presenter.modules.profile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import uk.co.veldarex.app.presenter.MvpView;

/**
 * <p> <b> Profile MVP View </b> - interface to define actions which Presenter could call </p>
 */
public interface ProfileMvpView extends MvpView {

  void onUpdateProfileSuccessful(String username, String email);

  void showValidationError(@NonNull ValidationError validationError);

  void onError(@Nullable Throwable throwable);

  void hideErrors();

  void onUsername(String username);

  void onEmail(String email);

  void onSignedOut();

  void hideKeyboard();

  /**
   * The presenter reads kName and kEmail through this before validating a profile update.
   */
  String getInput(InputType inputType);

  enum InputType {
    kName, kEmail
  }

  /**
   * Pairs the field that failed with a string resource id for its message, so the view can show
   * the message on that field.
   */
  class ValidationError {
    @NonNull
    private final ProfileMvpView.InputType inputType;
    @StringRes
    private int errorResId;

    public ValidationError(@NonNull ProfileMvpView.InputType inputType, @StringRes int errorResId) {
      this.inputType = inputType;
      this.errorResId = errorResId;
    }

    @StringRes
    public int getErrorResId() {
      return errorResId;
    }

    @NonNull
    public ProfileMvpView.InputType getInputType() {
      return inputType;
    }

  }
}
