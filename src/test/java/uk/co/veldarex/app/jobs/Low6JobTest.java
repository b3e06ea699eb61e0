/*
 * Plays one Low 6 entry end to end: it signs the seeded user in through `Jobs.signIn`, opens the
 * competitions list from the main screen, and taps its second row to reach the racing screen.
 * There it makes a pick per race and moves between races with the footer's Next, Previous and
 * Submit buttons. The test then checks the confirmation dialog and the backend's `alreadyEntered`
 * flag. Tapping the same row again now opens the leaderboard, which shows the user.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.competition.CompetitionListActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6LeaderBoardActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6RacingActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;

/** Low 6 from the competitions list: a pick per race, the entry, then the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class Low6JobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * Row 1 of the competitions list leads to the racing screen before an entry and to the
     * leaderboard after one.
     */
    private Activity tapLow6Row() {
        RecyclerView rows = host.current().findViewById(R.id.recyclerView);
        Jobs.row(rows, 1).performClick();
        return host.follow(1000);
    }

    /** The footer's shown buttons that show the given text. */
    private static List<View> footerButtons(RecyclerView races, String text) {
        // The footer is the list's last adapter row, and `Jobs.row` scrolls it into view before it
        // is read.
        ViewGroup footer = (ViewGroup) Jobs.row(races, races.getAdapter().getItemCount() - 1);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < footer.getChildCount(); i++) {
            View child = footer.getChildAt(i);
            // Only visible buttons count, so a hidden footer button with the same text is neither
            // tapped nor counted.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())
                    && child.getVisibility() == View.VISIBLE) {
                shown.add(child);
            }
        }
        return shown;
    }

    /** Taps the footer's button that shows the given text. */
    private static void tapFooter(RecyclerView races, String text) {
        List<View> shown = footerButtons(races, text);
        if (shown.isEmpty()) {
            throw new AssertionError("no " + text + " button");
        }
        shown.get(0).performClick();
    }

    private static String dialogText() {
        // An empty string when no dialog exists lets `waitFor`'s `contains` check fail and retry
        // instead of throwing.
        return ShadowDialog.getLatestDialog() == null ? "" : AppHost.texts(ShadowDialog.getLatestDialog());
    }

    @Test
    public void enterPicksThenSeeLeaderboard() throws Exception {
        Jobs.signIn();
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.current().findViewById(R.id.button_competition).performClick();
        host.follow(1000);
        Activity game = tapLow6Row();
        assertTrue(game instanceof Low6RacingActivity);
        RecyclerView races = game.findViewById(R.id.recyclerView);

        Jobs.row(races, 1).performClick();
        tapFooter(races, "Next");
        // back from race 2, race 1 keeps its pick and shows one Next button
        tapFooter(races, "Previous");
        // After going back, race 1 keeps its pick and the footer shows exactly one Next button.
        assertEquals(1, footerButtons(races, "Next").size());
        tapFooter(races, "Next");

        // These two passes pick on race 2 and move to race 3, then pick on race 3 and submit, so
        // the entry covers three races in all.
        String[] buttons = {"Next", "Submit"};
        for (String button : buttons) {
            Jobs.row(races, 1).performClick();
            tapFooter(races, button);
        }
        host.waitFor(() -> dialogText().contains("Thanks for entering"), 5000);
        String result = dialogText();
        assertTrue(result, result.contains("1. Austrian School\n2. Kind Act\n3. Honiara"));
        assertTrue(Jobs.backend("api/events/live").getAsJsonObject("data").get("alreadyEntered").getAsBoolean());

        // `button1` is the dialog's positive button, and it returns to the competitions list.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(host.current() instanceof CompetitionListActivity);
        Activity board = tapLow6Row();
        assertTrue(board instanceof Low6LeaderBoardActivity);
        host.waitFor(() -> AppHost.texts(board).contains("TEST USER"), 5000);
    }
}
