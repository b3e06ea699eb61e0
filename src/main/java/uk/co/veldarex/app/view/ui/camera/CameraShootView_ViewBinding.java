/*
 * Connects a CameraShootView to the views inside it. Each child is looked up by id and stored in
 * the target's matching field, and the camera, video, shoot and AR clicks are routed to the
 * target's handler methods. unbind reverses this by clearing the fields and the click listeners,
 * and it may run only once.
 */
package uk.co.veldarex.app.view.ui.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class CameraShootView_ViewBinding implements Unbinder {
  private CameraShootView target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are cleared. The stop button has no click handler and is not kept.
   */
  private View cameraButtonView;
  private View videoButtonView;
  private View shootButtonView;
  private View arButtonView;

  @UiThread
  public CameraShootView_ViewBinding(CameraShootView target) {
    // The view itself is both the object whose fields are filled and the root searched for its
    // children.
    this(target, target);
  }

  @UiThread
  public CameraShootView_ViewBinding(final CameraShootView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no child has the id, naming the field and method in the
    // message, so a layout missing any of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.button_camera, "field 'cameraButton' and method 'onCameraButtonClick'");
    target.cameraButton = Utils.castView(view, R.id.button_camera, "field 'cameraButton'", ImageView.class);
    cameraButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, then
    // calls doClick, which forwards to the handler.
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
    target.stopShootButton = Utils.findRequiredViewAsType(source, R.id.button_shoot_stop, "field 'stopShootButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_ar, "field 'arButton' and method 'arModeClicked'");
    target.arButton = Utils.castView(view, R.id.button_ar, "field 'arButton'", ImageView.class);
    arButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arModeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraShootView target = this.target;
    // A second unbind finds target null and throws, rather than failing on the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraButton = null;
    target.videoButton = null;
    target.shootButton = null;
    target.stopShootButton = null;
    target.arButton = null;

    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    shootButtonView.setOnClickListener(null);
    shootButtonView = null;
    arButtonView.setOnClickListener(null);
    arButtonView = null;
  }
}
