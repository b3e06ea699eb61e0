package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.fixtures.FixturesActivity;
import uk.co.veldarex.app.view.modules.fixtures.UpcomingFixturesFragment;
import uk.co.veldarex.app.view.modules.main.BlackburnMainActivity;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.main.NavigationListAdapter;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;
import uk.co.veldarex.app.view.ui.offers.BristolOfferView;

/**
 * The club main screens of the other flavours, started by their intents: the drawer built from
 * nav_items.json, the bottom tabs, the offers view and the countdown to the next match.
 */
@RunWith(RobolectricTestRunner.class)
public class BristolMainJobTest {

    private final AppHost host = new AppHost(true);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @After
    public void closeApp() {
        host.close();
    }

    /** Taps the drawer entry at the given position. */
    private static void tapDrawer(Activity main, int group) {
        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        NavigationListAdapter adapter = (NavigationListAdapter) menu.getExpandableListAdapter();
        menu.performItemClick(adapter.getGroupView(group, false, null, menu), group, 0);
        AppHost.idle();
    }

    /** The name of the next screen the app asks for. */
    private String next() {
        host.waitFor(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 8000);
        return shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void drawerOpensWhatEachEntryMapsTo() {
        Activity main = host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        NavigationListAdapter adapter = (NavigationListAdapter) menu.getExpandableListAdapter();
        assertEquals(14, adapter.getGroupCount());
        assertEquals("[Login]", AppHost.texts(adapter.getGroupView(13, false, null, menu)));

        tapDrawer(main, 8);
        assertTrue(next().endsWith("FixturesActivity"));
        tapDrawer(main, 12);
        assertTrue(next().endsWith("FinestWebViewActivity"));
        tapDrawer(main, 13);
        assertTrue(next().endsWith("SignActivity"));
        tapDrawer(main, 1);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.content_main_frame) instanceof CompetitionFragment);
        // News opens its sub-entries; Twitter opens that tab of the feed
        tapDrawer(main, 5);
        adapter.getChildView(5, 1, false, null, menu).performClick();
        Intent feed = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(1, feed.getIntExtra("tabPosition", -1));

        // the other club's screen reads the same drawer by the entries' names
        Activity blackburn = host.start(BlackburnMainActivity.getCallingIntent(AppHost.app()));
        tapDrawer(blackburn, 12);
        assertTrue(next().endsWith("FinestWebViewActivity"));
        // fixtures once the feed is loaded
        tapDrawer(blackburn, 8);
        assertTrue(next().endsWith("FixturesActivity"));
    }

    @Test
    public void nextMatchCountsDownToKickOff() {
        FixturesActivity fixtures = FixturesJobTest.openFixtures(host);
        RecyclerView upcoming = FixturesJobTest.page(fixtures, UpcomingFixturesFragment.class)
                .getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < upcoming.getChildCount(); i++) {
            if (AppHost.texts(upcoming.getChildAt(i)).contains("Hillcrest Rovers")) {
                upcoming.getChildAt(i).performClick();
            }
        }
        Activity centre = host.followTo(MatchCenterActivity.class, 8000);
        View countdown = FixturesJobTest.page((FragmentActivity) centre, FragmentOverview.class)
                .getView().findViewById(R.id.matchCountDownView);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // three days to the next match: "days : hours : minutes : seconds"
        String shown = AppHost.texts(countdown);
        assertTrue(shown, shown.matches("\\[0[23]  :  \\d\\d  :  \\d\\d  :  \\d\\d\\] .*"));
    }

    @Test
    public void signedInUserRedeemsTheOfferShown() throws Exception {
        Jobs.signIn();
        Activity main = host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        BristolOfferView offer = main.findViewById(R.id.offerView);
        // the offer shown flips in once the offers are loaded; a tap on it offers to redeem it
        host.waitFor(() -> {
            offer.getLogoView().performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && AppHost.texts(shown).contains("Show this screen to redeem");
        }, 3000);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        host.waitFor(() -> offer.offerCode().getText().toString().contains("OFFER10"), 3000);
        // the backend shows the code of the offer redeemed, on whichever page of offers it is
        String code = offer.offerCode().getText().toString().replaceAll(".*(OFFER10\\d).*", "$1");
        assertTrue(code, (Jobs.backend("api/offers") + " " + Jobs.backend("api/offers?page=2"))
                .contains("\"code\":\"" + code + "\""));
    }
}
