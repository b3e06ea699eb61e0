/*
 * Connects a Low6Activity's empty-state view, list and pull-to-refresh container to its fields,
 * and nulls them on unbind. Each binding may be unbound once.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class Low6Activity_ViewBinding implements Unbinder {
  private Low6Activity target;

  @UiThread
  public Low6Activity_ViewBinding(Low6Activity target) {
    // Searches from the window decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Low6Activity_ViewBinding(Low6Activity target, View source) {
    this.target = target;

    // A plain View lookup with no cast; it still throws if the id is absent.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Low6Activity target = this.target;
    // Fails if unbind already ran, because the target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
