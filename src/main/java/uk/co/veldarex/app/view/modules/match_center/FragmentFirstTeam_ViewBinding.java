/*
 * Binds FragmentFirstTeam's five view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id under source and casts the view to the field's type. The
 * quoted text names the field in any lookup error. unbind sets every field back to null and may
 * run only once per binding.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.countdown.MatchCountDownView;

public class FragmentFirstTeam_ViewBinding implements Unbinder {
  private FragmentFirstTeam target;

  @UiThread
  public FragmentFirstTeam_ViewBinding(FragmentFirstTeam target, View source) {
    this.target = target;

    target.matchCountDownView = Utils.findRequiredViewAsType(source, R.id.matchCountDownView, "field 'matchCountDownView'", MatchCountDownView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comp = Utils.findRequiredViewAsType(source, R.id.competition, "field 'comp'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.countdownTitle = Utils.findRequiredViewAsType(source, R.id.countdown_title, "field 'countdownTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFirstTeam target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment afterward.
    this.target = null;

    target.matchCountDownView = null;
    target.date = null;
    target.comp = null;
    target.venue = null;
    target.countdownTitle = null;
  }
}
