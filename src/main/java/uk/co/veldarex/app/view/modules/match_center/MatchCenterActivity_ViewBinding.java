/*
 * Looks up each view the activity marks with @BindView by id and stores it in the matching field;
 * unbind sets those fields back to null. findRequiredViewAsType throws if a view is missing or has
 * the wrong type, naming the field in the message.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class MatchCenterActivity_ViewBinding implements Unbinder {
  private MatchCenterActivity target;

  @UiThread
  public MatchCenterActivity_ViewBinding(MatchCenterActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchCenterActivity_ViewBinding(MatchCenterActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeam, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeam, "field 'awayTeamName'", TextView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.homeTeamLogo, "field 'homeLogo'", Button.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.awayTeamLogo, "field 'awayLogo'", Button.class);
    target.scoreOrTime = Utils.findRequiredViewAsType(source, R.id.score_or_time, "field 'scoreOrTime'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'matchDate'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.halfTimeScore = Utils.findRequiredViewAsType(source, R.id.match_halftime_score, "field 'halfTimeScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCenterActivity target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled, so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.homeLogo = null;
    target.awayLogo = null;
    target.scoreOrTime = null;
    target.matchDate = null;
    target.venue = null;
    target.halfTimeScore = null;
  }
}
