/*
 * Connects a Low6LeaderBoardActivity's header text, list, pull-to-refresh container and
 * empty-state view to its fields. Unbind nulls all four and throws if repeated.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class Low6LeaderBoardActivity_ViewBinding implements Unbinder {
  private Low6LeaderBoardActivity target;

  @UiThread
  public Low6LeaderBoardActivity_ViewBinding(Low6LeaderBoardActivity target) {
    // Uses the activity's window decor view as the search root, so the layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Low6LeaderBoardActivity_ViewBinding(Low6LeaderBoardActivity target, View source) {
    this.target = target;

    // The header must be a TextView; a view of another type under this id makes binding fail with
    // the field named.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Low6LeaderBoardActivity target = this.target;
    // Because the target was nulled on the first unbind, any later call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
  }
}
