/*
 * Reaches What's On from the home screen's button, scrolls to the end of the list so the second
 * page loads, and checks the combined order of the events. It then opens one event, waits for its
 * article HTML, and checks that the ticket button starts a view intent. titles reads the adapter's
 * data directly, so it also covers items that are not on screen.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnAdapter;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnFullViewActivity;

/** What's On from the home screen: the events by date across pages, an event and its tickets. */
@RunWith(RobolectricTestRunner.class)
public class WhatsOnJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * Joins every item title with a trailing bar, giving one string for a single equality check.
     */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (WhatsOnItem item : ((WhatsOnAdapter) list.getAdapter()).getData()) {
            titles.append(item.getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void eventsPageOnByDateAndOpenWithTickets() {
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.current().findViewById(R.id.button_video).performClick();
        Activity whatsOn = host.follow(300);
        assertTrue(whatsOn instanceof WhatsOnActivity);

        RecyclerView list = whatsOn.findViewById(R.id.recyclerView);
        // The first page holds at least three events; scrolling to the last position then makes
        // the list load the next page, which brings the count to four.
        host.waitFor(() -> list.getAdapter().getItemCount() >= 3, 5000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.waitFor(() -> list.getAdapter().getItemCount() == 4, 5000);
        AppHost.step(100);
        // Four titles in this order show that both pages were merged into one list ordered by
        // date.
        assertEquals("Ladies' day|Jazz night|Evening meeting|Christmas fair|",
                titles(list));

        // Scrolling to position 1 first makes sure its view holder exists before it is clicked.
        list.scrollToPosition(1);
        AppHost.step(50);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity event = host.follow(300);
        assertTrue(event instanceof WhatsOnFullViewActivity);
        WebView body = event.findViewById(R.id.content);
        // The event's article arrives separately from the list, so the test waits for its
        // paragraph to appear in the WebView's HTML.
        host.waitFor(() -> FeedJobTest.html(body).contains("<p>Details of event 3.</p>"), 5000);

        event.findViewById(R.id.getTicketButton).performClick();
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Position 1 is event 3, so the ticket URL ends with the same id as the article paragraph.
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/tickets/3"));
    }
}
