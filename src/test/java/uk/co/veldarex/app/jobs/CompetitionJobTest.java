/*
 * Exercises the competitions list reached from the main screen. openCompetitions taps the
 * competition button and returns the list's RecyclerView, and tapRow follows a tapped row to
 * whatever it opens. The tests check four things: a signed-out tap asks the user to sign in, and
 * the prize draw takes one entry and refuses a second. A best dressed vote and its removal must
 * show on both the FAB tint and the backend count. Race cards must list their runners.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.competition.CompetitionListActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestPreviewActivity;
import uk.co.veldarex.app.view.modules.competition.prize_draw.PrizeDrawActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardListActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;

/**
 * The competitions list from the home screen, and the prize draw, best dressed vote and race cards
 * it opens (rows: 1 Low 6, 2 prize draw, 3 race card, 4 best dressed).
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * Doesn't sign in; the tests that need a user call Jobs.signIn first.
     */
    private RecyclerView openCompetitions() {
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.current().findViewById(R.id.button_competition).performClick();
        Activity list = host.follow(1000);
        assertTrue(list instanceof CompetitionListActivity);
        return list.findViewById(R.id.recyclerView);
    }

    private Activity tapRow(RecyclerView rows, int position) {
        Jobs.row(rows, position).performClick();
        // follow returns the last activity started, or the current one when the tap only opened a
        // dialog.
        return host.follow(1000);
    }

    /** Taps a button of the app's dialog (AppDialog's own buttons, button1 positive). */
    private static void tapDialog(int buttonId) {
        // Needs a dialog to have been shown; with none, getLatestDialog is null and this throws
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /**
     * Expects a shown dialog, so callers wait for one or call this only after a tap that opens
     * one.
     */
    private static String dialogText() {
        return AppHost.texts(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signedOutUserIsAskedToSignIn() {
        RecyclerView rows = openCompetitions();
        // Five adapter items, of which positions 1 to 4 are the rows listed in the class comment.
        assertEquals(5, rows.getAdapter().getItemCount());

        // Position 2 is the prize draw; without a signed-in user, the tap opens a dialog instead
        // of a screen.
        tapRow(rows, 2);
        assertTrue(dialogText(), dialogText().contains("Please sign in to take part."));
    }

    @Test
    public void prizeDrawTakesOneEntry() throws Exception {
        Jobs.signIn();
        Activity draw = tapRow(openCompetitions(), 2);
        assertTrue(draw instanceof PrizeDrawActivity);
        assertTrue(AppHost.texts(draw), AppHost.texts(draw).contains("Win a hospitality box"));

        draw.findViewById(R.id.buttonEnterCompetition).performClick();
        // The null check covers the time before the entry's dialog has appeared.
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("in the draw"), 5000);
        assertTrue(dialogText(), dialogText().contains("Thanks, you're in the draw!"));
        tapDialog(android.R.id.button1);
        assertTrue(draw.isFinishing());

        // current skips the finishing draw, so this is the list again, and the second entry is
        // refused in a dialog.
        tapRow(((RecyclerView) host.current().findViewById(R.id.recyclerView)), 2);
        assertTrue(dialogText(), dialogText().contains("You have already entered this competition."));
    }

    @Test
    public void bestDressedVoteAndUnvote() throws Exception {
        Jobs.signIn();
        RecyclerView rows = openCompetitions();
        Activity contest = tapRow(rows, 4);
        assertTrue(contest instanceof MediaContestActivity);
        RecyclerView grid = contest.findViewById(R.id.recyclerView);
        // Five items: the header at position 0, checked below, followed by the entries.
        host.waitFor(() -> grid.getAdapter().getItemCount() == 5, 5000);
        // the header: the contest and its leaderboard, above the entries
        assertEquals(View.VISIBLE, Jobs.row(grid, 0).findViewById(R.id.leaderboard_container).getVisibility());
        String shown = AppHost.texts(contest);
        assertTrue(shown, shown.contains("Best dressed") && shown.contains("Ella-mae Stokes"));

        Jobs.row(grid, 1).performClick();
        Activity preview = host.follow(1000);
        assertTrue(preview instanceof MediaContestPreviewActivity);
        assertTrue(AppHost.texts(preview), AppHost.texts(preview).contains("Hat of the day"));

        preview.findViewById(R.id.fab).performClick();
        // Confirms the vote in the dialog that the FAB opened.
        tapDialog(android.R.id.button1);
        // the app takes the vote once its FAB shows it, not when the backend has counted it
        host.waitFor(() -> votes(11) == 1 && fabShowsVoted(preview), 5000);

        preview.findViewById(R.id.fab).performClick();
        // A second tap on a voted entry asks the user before the vote is taken back.
        assertTrue(dialogText(), dialogText().contains("Continue"));
        tapDialog(android.R.id.button1);
        host.waitFor(() -> votes(11) == 0 && !fabShowsVoted(preview), 5000);
    }

    private static boolean fabShowsVoted(Activity preview) {
        View fab = preview.findViewById(R.id.fab);
        // The FAB's tint equals colorThumbUp only while the FAB shows the user's vote.
        return fab.getBackgroundTintList().getDefaultColor() == preview.getColor(R.color.colorThumbUp);
    }

    /**
     * Returns the votes of the live choice with this id, or -1 when it isn't listed, so a wait for
     * 0 or 1 keeps waiting.
     */
    private static int votes(long choiceId) {
        try {
            for (JsonElement e : Jobs.backend("api/media-contests/live/choices").getAsJsonArray("data")) {
                JsonObject choice = e.getAsJsonObject();
                if (choice.get("id").getAsLong() == choiceId) {
                    return choice.get("votes").getAsInt();
                }
            }
        } catch (Exception e) {
            // BooleanSupplier can't throw checked exceptions, so a failed backend read fails the
            // test as an AssertionError.
            throw new AssertionError(e);
        }
        return -1;
    }

    @Test
    public void raceCardsListRunners() throws Exception {
        Jobs.signIn();
        Activity cards = tapRow(openCompetitions(), 3);
        assertTrue(cards instanceof RaceCardActivity);
        TabLayout tabs = cards.findViewById(R.id.tabLayout);
        // The tabs and the races' adapter appear only after loading, so both are waited for before
        // a row is tapped.
        host.waitFor(() -> tabs.getTabCount() == 2, 5000);
        RecyclerView races = cards.findViewById(R.id.recyclerView);
        host.waitFor(() -> races.getAdapter() != null, 5000);

        Jobs.row(races, 1).performClick();
        Activity runners = host.follow(1000);
        assertTrue(runners instanceof RaceCardListActivity);
        assertTrue(AppHost.texts(runners), AppHost.texts(runners).contains("Austrian School"));
    }
}
