/*
 * Binds ProfileActivity's name and email inputs and its update button, and routes taps on that
 * button to onUpdateProfileButtonClick. The button is also kept in its own field, so unbind can
 * still detach the listener after the activity's fields are cleared.
 */
package uk.co.veldarex.app.view.modules.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

/**
 * Binds the name and email fields and the update button, wires its click, and clears them on unbind.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View buttonUpdateProfileView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'nameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'emailView'", EditText.class);
    // One lookup serves both the field and the click handler, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.buttonUpdateProfile, "field 'updateProfileButton' and method 'onUpdateProfileButtonClick'");
    target.updateProfileButton = view;
    buttonUpdateProfileView = view;
    // Butter Knife's debouncing listener ignores further clicks until a task it posts to the main
    // thread re-enables it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfileButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.emailView = null;
    target.updateProfileButton = null;

    // The listener reaches the activity through target, so detaching it stops the button from
    // keeping the activity alive.
    buttonUpdateProfileView.setOnClickListener(null);
    buttonUpdateProfileView = null;
  }
}
