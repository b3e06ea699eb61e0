/*
 * Binds the password-recovery activity's views and click handler, and later clears them. The
 * constructor looks up the email field, version text and recovery button under a root view,
 * failing if one is missing or of the wrong type, and routes button clicks to the activity; unbind
 * undoes these steps.
 */
package uk.co.veldarex.app.view.modules.forgotten_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class ForgottenPasswordActivity_ViewBinding implements Unbinder {
  private ForgottenPasswordActivity target;

  private View buttonForgottenPasswordView;

  @UiThread
  public ForgottenPasswordActivity_ViewBinding(ForgottenPasswordActivity target) {
    // With no explicit root the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgottenPasswordActivity_ViewBinding(ForgottenPasswordActivity target, View source) {
    this.target = target;

    target.emailView = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'emailView'", EditText.class);
    target.versionNo=Utils.findRequiredViewAsType(source, R.id.versionNumber, "field 'versionNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonForgottenPassword, "method 'onForgottenPasswordButtonClick'");
    buttonForgottenPasswordView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // does not start two recovery requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgottenPasswordButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgottenPasswordActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;
    target.versionNo=null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    buttonForgottenPasswordView.setOnClickListener(null);
    buttonForgottenPasswordView = null;
  }
}
