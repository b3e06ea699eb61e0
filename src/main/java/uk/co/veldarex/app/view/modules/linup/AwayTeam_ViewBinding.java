/*
 * Sets AwayTeam's single recycler view from its inflated root and clears it on unbind.
 */
package uk.co.veldarex.app.view.modules.linup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class AwayTeam_ViewBinding implements Unbinder {
  private AwayTeam target;

  @UiThread
  public AwayTeam_ViewBinding(AwayTeam target, View source) {
    this.target = target;

    // Throws IllegalStateException when recyclerView is absent from the root or is not a
    // RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwayTeam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
