/*
 * Binds ManOfMatchActivity's recycler view from the activity window and clears it on unbind.
 */
package uk.co.veldarex.app.view.modules.man_of_match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class ManOfMatchActivity_ViewBinding implements Unbinder {
  private ManOfMatchActivity target;

  @UiThread
  public ManOfMatchActivity_ViewBinding(ManOfMatchActivity target) {
    // Searches from the decor view, so the content view must already be set or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManOfMatchActivity_ViewBinding(ManOfMatchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManOfMatchActivity target = this.target;
    // Without this check, a second call would hit a NullPointerException on target; it throws a
    // clearer IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
