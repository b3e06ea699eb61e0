package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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
import uk.co.veldarex.app.view.modules.fixtures.ResultsFragment;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;

/**
 * Fixtures and results from the fixtures feed, opened from the fixtures tab of the club's main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FixturesJobTest {

    private final AppHost host = new AppHost(true);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @After
    public void closeApp() {
        host.close();
    }

    /** The fixtures screen as the main screen's fixtures tab opens it, once the feed is loaded. */
    static FixturesActivity openFixtures(AppHost host) {
        Activity main = host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(6).select();
        return host.followTo(FixturesActivity.class, 8000);
    }

    /** Taps the played match between the given teams in the results tab. */
    static void tapResult(FixturesActivity fixtures, String team) {
        ((TabLayout) fixtures.findViewById(R.id.tabLayout)).getTabAt(FixturesActivity.RESULTS).select();
        AppHost.idle();
        RecyclerView rows = page(fixtures, ResultsFragment.class).getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(team)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no result with " + team);
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void fixturesTabShowsUpcomingMatchesAndResults() {
        FixturesActivity fixtures = openFixtures(host);
        String shown = AppHost.texts(fixtures);
        // the coming match on the upcoming page, the played ones with their scores on the results page
        assertTrue(shown, shown.matches(".*\\[Greenfield Town\\] \\[14:00\\] \\[[^]]+\\] \\[Hillcrest Rovers\\].*"));
        assertTrue(shown, shown.contains("[Greenfield Town] [2 - 1] [Saturday 5 August 2017] [Riverside United]"));

        ((TabLayout) fixtures.findViewById(R.id.tabLayout)).getTabAt(FixturesActivity.RESULTS).select();
        assertEquals(FixturesActivity.RESULTS, ((ViewPager) fixtures.findViewById(R.id.pager)).getCurrentItem());
    }
}
