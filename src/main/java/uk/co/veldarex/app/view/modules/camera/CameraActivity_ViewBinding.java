/*
 * Looks up the camera screen's twelve views by resource id and writes them into the activity's
 * fields. Binding happens once, in the constructor, and unbind reverses it. Between the two calls
 * the activity's view fields are non-null. After unbind they are null and the binding can't be
 * used again.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wonderkiln.camerakit.CameraView;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.camera.CameraShootView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // The views are searched under the window's decor view, so the activity's content view must
    // already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.cameraContainerView = Utils.findRequiredView(source, R.id.camera_container, "field 'cameraContainerView'");
    target.cameraShootView = Utils.findRequiredViewAsType(source, R.id.cameraShootView, "field 'cameraShootView'", CameraShootView.class);
    target.carouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carouselRecyclerView'", RecyclerView.class);
    target.overlayView = Utils.findRequiredView(source, R.id.overlay, "field 'overlayView'");
    target.bottomContainerView = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomContainerView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.borderBottomView = Utils.findRequiredViewAsType(source, R.id.border_bottom, "field 'borderBottomView'", ImageView.class);
    target.borderTopView = Utils.findRequiredViewAsType(source, R.id.border_top, "field 'borderTopView'", ImageView.class);
    target.cameraButton = Utils.findRequiredView(source, R.id.button_camera, "field 'cameraButton'");
    target.videoButton = Utils.findRequiredView(source, R.id.button_video, "field 'videoButton'");
    target.timeLapseView = Utils.findRequiredViewAsType(source, R.id.timelapse, "field 'timeLapseView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws IllegalStateException. Clearing target before touching the fields is
    // what makes that check work on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's hold on the view hierarchy.
    target.cameraView = null;
    target.cameraContainerView = null;
    target.cameraShootView = null;
    target.carouselRecyclerView = null;
    target.overlayView = null;
    target.bottomContainerView = null;
    target.toolbar = null;
    target.borderBottomView = null;
    target.borderTopView = null;
    target.cameraButton = null;
    target.videoButton = null;
    target.timeLapseView = null;
  }
}
