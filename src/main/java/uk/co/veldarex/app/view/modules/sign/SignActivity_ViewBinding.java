/*
 * Connects SignActivity to its layout. The constructor looks up seven text inputs and stores them
 * in the activity's fields. It then finds five buttons and attaches click listeners that call the
 * matching handler on the activity. The button views are also kept here, because unbind needs them
 * to detach those listeners. unbind must follow construction and may run only once; it nulls the
 * activity's input fields and this object's button fields, so the released views no longer reach
 * the activity.
 */
package uk.co.veldarex.app.view.modules.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

/**
 * Binds the sign in and sign up fields, wires the buttons, and clears them on unbind.
 */
public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SignActivity target;

  /**
   * Held only so unbind can remove the listener from each button; the activity itself gets no
   * reference to these views.
   */
  private View buttonSignInView;
  private View buttonSignUpView;
  private View buttonSignInFacebookView;
  private View buttonForgottenPasswordLinkView;
  private View buttonSkipView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // With no explicit source the whole window's decor view is searched, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field from its description if the id is
    // missing from source or the view is not an EditText.
    target.signInEmailView = Utils.findRequiredViewAsType(source, R.id.inputSignInEmail, "field 'signInEmailView'", EditText.class);
    target.signInPasswordView = Utils.findRequiredViewAsType(source, R.id.inputSignInPassword, "field 'signInPasswordView'", EditText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'nameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'lastNameView'", EditText.class);
    target.signUpEmailView = Utils.findRequiredViewAsType(source, R.id.inputSignUpEmail, "field 'signUpEmailView'", EditText.class);
    target.signUpPasswordView = Utils.findRequiredViewAsType(source, R.id.inputSignUpPassword, "field 'signUpPasswordView'", EditText.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'confirmPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSignIn, "method 'onSignInButtonClick'");
    buttonSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "method 'onSignUpButtonClick'");
    buttonSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignInFacebook, "method 'onFacebookButtonClick'");
    buttonSignInFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonForgottenPasswordLink, "method 'onForgottenPasswordClick'");
    buttonForgottenPasswordLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgottenPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSkip, "method 'onSkipButtonClick'");
    buttonSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInEmailView = null;
    target.signInPasswordView = null;
    target.nameView = null;
    target.lastNameView = null;
    target.signUpEmailView = null;
    target.signUpPasswordView = null;
    target.confirmPasswordView = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity, from the button.
    buttonSignInView.setOnClickListener(null);
    buttonSignInView = null;
    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
    buttonSignInFacebookView.setOnClickListener(null);
    buttonSignInFacebookView = null;
    buttonForgottenPasswordLinkView.setOnClickListener(null);
    buttonForgottenPasswordLinkView = null;
    buttonSkipView.setOnClickListener(null);
    buttonSkipView = null;
  }
}
