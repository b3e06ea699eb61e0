/*
 * Supplies the match-centre pages to a view pager by position, creating a new fragment for each
 * position the fragment manager does not already hold.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import uk.co.veldarex.app.view.modules.linup.FragmentLineUps;

/**
 * Pages of the match centre, one per tab: overview, line-ups, commentary and stats.
 */
public class MatchCenterViewpager extends FragmentPagerAdapter {

    private final int numOfTabs;

    public MatchCenterViewpager(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position matching none of LINEUP, COMMENTARY or STATS falls through to a
        // FragmentOverview.
        switch (position) {
            case MatchCenterActivity.LINEUP:
                return new FragmentLineUps();
            case MatchCenterActivity.COMMENTARY:
                return new FragmentCommentary();
            case MatchCenterActivity.STATS:
                return new FragmentStats();
            case MatchCenterActivity.OVERVIEW:
            default:
                return new FragmentOverview();
        }
    }

    @Override
    public int getCount() {
        // The count comes from the caller, so it must match the tabs the activity shows.
        return numOfTabs;
    }
}
