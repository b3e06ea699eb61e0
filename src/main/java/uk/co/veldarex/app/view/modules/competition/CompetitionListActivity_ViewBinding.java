/*
 * Connects a CompetitionListActivity's pull-to-refresh container, list and empty-state view to its
 * fields. Unbind nulls all three and may run only once per binding.
 */
package uk.co.veldarex.app.view.modules.competition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class CompetitionListActivity_ViewBinding implements Unbinder {
  private CompetitionListActivity target;

  @UiThread
  public CompetitionListActivity_ViewBinding(CompetitionListActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionListActivity_ViewBinding(CompetitionListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a SwipeRefreshLayout, naming the field in the
    // message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionListActivity target = this.target;
    // A repeated unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
