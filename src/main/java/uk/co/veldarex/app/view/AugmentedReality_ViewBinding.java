/*
 * Connects an AugmentedReality screen's toolbar and camera view to its fields and clears them
 * again on unbind. Each instance serves one target and can be unbound only once.
 */
package uk.co.veldarex.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import com.wonderkiln.camerakit.CameraView;

public class AugmentedReality_ViewBinding implements Unbinder {
  private AugmentedReality target;

  @UiThread
  public AugmentedReality_ViewBinding(AugmentedReality target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AugmentedReality_ViewBinding(AugmentedReality target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a Toolbar, and the message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AugmentedReality target = this.target;
    // A second unbind throws here, because the target reference was dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cameraView = null;
  }
}
