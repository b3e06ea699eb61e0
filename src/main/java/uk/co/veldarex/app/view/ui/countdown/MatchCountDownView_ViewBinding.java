/*
 * Fills a MatchCountDownView's fields with its child views, found by id, and clears them again on
 * unbind. No click listeners are attached, so unbind only nulls the fields, and a second call
 * throws.
 */
package uk.co.veldarex.app.view.ui.countdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class MatchCountDownView_ViewBinding implements Unbinder {
  private MatchCountDownView target;

  @UiThread
  public MatchCountDownView_ViewBinding(MatchCountDownView target) {
    // The view is both the target and the root searched for its children.
    this(target, target);
  }

  @UiThread
  public MatchCountDownView_ViewBinding(MatchCountDownView target, View source) {
    this.target = target;

    // The offer container is stored as a plain View, so it needs no type check. Each
    // findRequiredViewAsType call below fails at bind time if its id is missing or the child is
    // not a TextView.
    target.offerContainerView = Utils.findRequiredView(source, R.id.offer_container, "field 'offerContainerView'");
    target.headerView = Utils.findRequiredViewAsType(source, R.id.offer_header, "field 'headerView'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.offer_count_down, "field 'countDownView'", TextView.class);
    target.daysLeft = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysLeft'", TextView.class);
    target.hoursLeft = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hoursLeft'", TextView.class);
    target.minsLeft = Utils.findRequiredViewAsType(source, R.id.mins, "field 'minsLeft'", TextView.class);
    target.secsLeft = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'secsLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCountDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerContainerView = null;
    target.headerView = null;
    target.countDownView = null;
    target.daysLeft = null;
    target.hoursLeft = null;
    target.minsLeft = null;
    target.secsLeft = null;
  }
}
