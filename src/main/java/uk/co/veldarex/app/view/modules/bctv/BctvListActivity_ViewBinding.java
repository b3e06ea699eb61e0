/*
 * Connects a BctvListActivity's list, toolbar and empty-state view to its fields, and nulls them
 * on unbind. Each binding is for one activity and may be unbound once.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class BctvListActivity_ViewBinding implements Unbinder {
  private BctvListActivity target;

  @UiThread
  public BctvListActivity_ViewBinding(BctvListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BctvListActivity_ViewBinding(BctvListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View with no cast, so any view type carrying this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BctvListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind fail
    // instead of silently running twice.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.emptyView = null;
  }
}
