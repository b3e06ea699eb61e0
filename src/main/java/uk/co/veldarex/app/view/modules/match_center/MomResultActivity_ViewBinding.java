/*
 * Binds MomResultActivity's recycler view and empty view from the activity window and nulls them
 * on unbind.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class MomResultActivity_ViewBinding implements Unbinder {
  private MomResultActivity target;

  @UiThread
  public MomResultActivity_ViewBinding(MomResultActivity target) {
    // The decor view is the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomResultActivity_ViewBinding(MomResultActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The empty view is bound as a plain View without a type check.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MomResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes the check above reject a second unbind.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
