/*
 * Connects WhatsOnActivity to its layout by finding its empty-state view, list and pull-to-refresh
 * container and storing them in the activity's fields. unbind, allowed once, sets those fields
 * back to null.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

/**
 * Binds the What's On list, its empty view and refresh layout and clears them on unbind.
 */
public class WhatsOnActivity_ViewBinding implements Unbinder {
  private WhatsOnActivity target;

  @UiThread
  public WhatsOnActivity_ViewBinding(WhatsOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsOnActivity_ViewBinding(WhatsOnActivity target, View source) {
    this.target = target;

    // The empty view is bound as a plain View, so any widget type with this id is accepted; the
    // other two lookups fail unless the found view has the stated type.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsOnActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
