/*
 * Finds RaceCardOneFragment's recycler view and empty view in the inflated layout, assigns them to
 * its fields, and nulls them again on unbind. The constructor must be given the inflated root, and
 * unbind may run only once.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class RaceCardOneFragment_ViewBinding implements Unbinder {
  private RaceCardOneFragment target;

  @UiThread
  public RaceCardOneFragment_ViewBinding(RaceCardOneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RaceCardOneFragment target = this.target;
    // A second unbind sees target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
