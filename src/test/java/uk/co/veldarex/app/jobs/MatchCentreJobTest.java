/*
 * Walks the match centre of a played match, reached by tapping its result on the fixtures screen.
 * The test checks the overview's scores and full event timeline, both teams' line-ups, the
 * commentary and the stats. Each tab is selected, then read through `tab`. Fragments are looked up
 * by class with `FixturesJobTest.page`, and off-screen rows are reached with `Jobs.row`.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.fixtures.FixturesActivity;
import uk.co.veldarex.app.view.modules.linup.FragmentLineUps;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;

/**
 * The match centre of a played match of the fixtures feed, opened from the results list: key
 * events, both line-ups, commentary and stats.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreJobTest {

    private final AppHost host = new AppHost(true);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @After
    public void closeApp() {
        host.close();
    }

    /**
     * Selects a tab, steps so its page is shown, and returns all of the screen's texts.
     */
    private static String tab(Activity centre, int position) {
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(position).select();
        AppHost.step(100);
        return AppHost.texts(centre);
    }

    @Test
    public void playedMatchShowsEventsLineUpsCommentaryAndStats() {
        FixturesActivity fixtures = FixturesJobTest.openFixtures(host);
        FixturesJobTest.tapResult(fixtures, "Riverside United");
        Activity centre = host.followTo(MatchCenterActivity.class, 8000);

        String overview = AppHost.texts(centre);
        assertTrue(overview, overview.contains("2 FT 1") && overview.contains("[1 HT 0]")
                && overview.contains("[J. Webb '75"));
        // the whole timeline: a goal and a card in the same minute are both listed
        RecyclerView events = FixturesJobTest.page((FragmentActivity) centre, FragmentOverview.class).getView()
                .findViewById(R.id.recyclerView);
        // Every row is scrolled into place and read in order, because only rows laid out on screen
        // have views to read.
        StringBuilder timeline = new StringBuilder();
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            timeline.append(AppHost.texts(Jobs.row(events, i)));
        }
        // The two 61st-minute events appear next to each other, so neither hides the other.
        assertTrue(timeline.toString(), timeline.toString().contains("[61' T. Moss][61' R. Hale]"));

        assertTrue(tab(centre, MatchCenterActivity.LINEUP).contains("[Sam Carter / ] [Striker]"));
        FragmentLineUps lineUps = FixturesJobTest.page((FragmentActivity) centre, FragmentLineUps.class);
        // the eleven and seven substitutes, scrolled down to the last
        RecyclerView home = lineUps.getView().findViewById(R.id.recyclerView);
        // Row 18 is off-screen at first, and `Jobs.row` scrolls to it before reading.
        assertTrue(AppHost.texts(Jobs.row(home, 18)).contains("[18] [Carl Ward / ] [Substitute]"));
        ((TabLayout) lineUps.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppHost.step(100);
        assertTrue(AppHost.texts(lineUps.getView()).contains("[Rob Hale / ] [Defender]"));

        // Commentary and stats are each read after their tab is selected.
        assertTrue(tab(centre, MatchCenterActivity.COMMENTARY).contains("[22:41] [Goal! S. Carter scores.]"));
        assertTrue(tab(centre, MatchCenterActivity.STATS).contains("[Possession %] [54]"));
    }
}
