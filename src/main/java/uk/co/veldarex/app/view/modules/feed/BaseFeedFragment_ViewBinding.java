/*
 * Binds the feed fragment's view fields from an inflated view tree and clears them again on
 * unbind. swipeRefreshLayout, listView and recyclerView are looked up as optional and may be left
 * null. emptyView and spinnerContainer are required, and a missing view makes the lookup fail with
 * the quoted field name in its message. unbind works once; a second call throws.
 */
package uk.co.veldarex.app.view.modules.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class BaseFeedFragment_ViewBinding implements Unbinder {
  private BaseFeedFragment target;

  @UiThread
  public BaseFeedFragment_ViewBinding(BaseFeedFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'spinnerContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind reaches the exception above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.spinnerContainer = null;
  }
}
