/*
 * Casts a player-of-the-match vote as a signed-in user and follows it through to the results. The
 * test opens the match centre from the main screen's tab, checks the line-up, and taps the vote
 * button in the first row of the overview list. On the vote screen it picks a nominee, votes, and
 * confirms both dialogs. It then checks the reopened match centre, the backend's contest record
 * and the results screen.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.man_of_match.ManOfMatchActivity;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;
import uk.co.veldarex.app.view.modules.match_center.MomResultActivity;

/**
 * The player of the match of the match being played: the vote from the match centre and the
 * results.
 */
@RunWith(RobolectricTestRunner.class)
public class ManOfMatchJobTest {

    private final AppHost host = new AppHost(true);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * The host is closed after each test, because this test builds it with `true`.
     */
    @After
    public void closeApp() {
        host.close();
    }

    private static TextView voteButton(Activity centre) {
        // The vote button lives in the first row of the overview fragment's list, and the fragment
        // is found by its class among the activity's fragments.
        RecyclerView events = FixturesJobTest.page((FragmentActivity) centre, FragmentOverview.class)
                .getView().findViewById(R.id.recyclerView);
        return Jobs.row(events, 0).findViewById(R.id.mom_fullResult);
    }

    @Test
    public void signedInUserVotesAndSeesTheResults() throws Exception {
        Jobs.signIn();
        // the match centre tab opens on the match being played, with its player of the match
        Activity main = host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(5).select();
        Activity centre = host.followTo(MatchCenterActivity.class, 8000);
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(MatchCenterActivity.LINEUP).select();
        // Stepping lets the tab change show its page before the texts are read.
        AppHost.step(100);
        assertTrue(AppHost.texts(centre).contains("[Sam Carter / ] [Striker]"));
        voteButton(centre).performClick();

        ManOfMatchActivity vote = host.followTo(ManOfMatchActivity.class, 8000);
        String nominees = AppHost.texts(vote);
        assertTrue(nominees, nominees.contains("[Sam Carter]") && nominees.contains("[Tom Price]"));
        RecyclerView stars = vote.findViewById(R.id.recyclerView);
        // Picking a nominee reveals the vote button in the list's last row, which is why the
        // button must be shown before it is tapped.
        Jobs.row(stars, 1).performClick();
        View voteButton = Jobs.row(stars, stars.getAdapter().getItemCount() - 1).findViewById(R.id.button_right);
        assertTrue(voteButton.isShown());
        voteButton.performClick();
        // The first dialog asks for confirmation; the submitted message comes asynchronously, so
        // the test polls for it.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        host.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog()).contains(
                vote.getString(R.string.vote_submitted_message)), 3000);
        Dialog submitted = ShadowDialog.getLatestDialog();
        submitted.findViewById(android.R.id.button1).performClick();

        // the match centre opens again, with the vote cast
        Activity again = host.followTo(MatchCenterActivity.class, 8000);
        // The vote's last dialog starts a new match centre and finishes the old one, so the button
        // is read again from the new instance.
        assertTrue(again != centre && centre.isFinishing());
        assertEquals(again.getString(R.string.vote_cast), voteButton(again).getText().toString());
        // The backend's record for this feed shows the user's vote, with star 21 on top at one
        // vote.
        JsonObject contest = Jobs.backend("api/star-contests/by-feed-id/m4").getAsJsonObject("data");
        assertTrue(contest.get("alreadyVoted").getAsBoolean());
        JsonObject top = contest.getAsJsonArray("leaderBoard").get(0).getAsJsonObject();
        assertEquals(21, top.get("star_id").getAsInt());
        assertEquals(1, top.get("votes").getAsInt());

        Activity results = host.start(MomResultActivity.getCallingIntent(AppHost.app(), 1));
        String shown = AppHost.texts(results);
        // With a single vote cast, the results split 100% to 0%.
        assertTrue(shown, shown.contains("[Sam Carter]") && shown.contains("[100%]") && shown.contains("[0%]"));
    }
}
