/*
 * Connects a MediaContestActivity's pull-to-refresh container, empty-state view and list to its
 * fields, and nulls them on unbind. Each binding may be unbound once.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class MediaContestActivity_ViewBinding implements Unbinder {
  private MediaContestActivity target;

  @UiThread
  public MediaContestActivity_ViewBinding(MediaContestActivity target) {
    // Without an explicit root, the window decor view is searched, so the activity's layout must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaContestActivity_ViewBinding(MediaContestActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaContestActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.recyclerView = null;
  }
}
