/*
 * Binds the three ShareView buttons by id into its fields and hooks each button's clicks to its
 * handler, keeping the views so unbind can undo both. unbind clears the target first, so a second
 * call throws, then nulls the fields and removes the click listeners.
 */
package uk.co.veldarex.app.view.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  private View cameraButtonView;
  private View videoButtonView;
  private View shootButtonView;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    // With one argument the target view is itself searched for the ids, which matches ShareView
    // binding its own inflated layout.
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, and castView fails likewise
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.button_camera, "field 'cameraButton' and method 'onCameraButtonClick'");
    target.cameraButton = Utils.castView(view, R.id.button_camera, "field 'cameraButton'", ImageView.class);
    cameraButtonView = view;
    // ButterKnife's debouncing wrapper drops further clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_video, "field 'videoButton' and method 'onVideoButtonClick'");
    target.videoButton = Utils.castView(view, R.id.button_video, "field 'videoButton'", ImageView.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_shoot, "field 'shootButton' and method 'onShootButtonClick'");
    target.shootButton = Utils.castView(view, R.id.button_shoot, "field 'shootButton'", ImageView.class);
    shootButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShootButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraButton = null;
    target.videoButton = null;
    target.shootButton = null;

    // Removing the listeners stops clicks on views that are still attached from reaching a
    // released ShareView.
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    shootButtonView.setOnClickListener(null);
    shootButtonView = null;
  }
}
