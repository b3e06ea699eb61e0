package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.bctv.BctvListActivity;
import uk.co.veldarex.app.view.modules.bctv.LiveStreamActivity;
import uk.co.veldarex.app.view.modules.bctv.VideoActivity;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.tv.TvFullViewActivity;

/**
 * The club TV: free videos by category from the TV service, more of a category, a video playing,
 * the live stream for a signed-in viewer, and the TV page.
 */
@RunWith(RobolectricTestRunner.class)
public class TvJobTest {

    private final AppHost host = new AppHost(true);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @After
    public void closeApp() {
        host.close();
    }

    /** The TV page of the main screen, where it opens. */
    private View openTv() {
        FragmentActivity main = (FragmentActivity) host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main_frame).getView();
    }

    /** The texts of all the rows of a list, each scrolled into place. */
    private static String rows(RecyclerView rows) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.append(AppHost.texts(Jobs.row(rows, i))).append(' ');
        }
        return texts.toString();
    }

    /** Taps the view of the given id in the first row of the list that shows it with the text. */
    private static void tap(RecyclerView rows, int id, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View view = Jobs.row(rows, i).findViewById(id);
            if (view != null && view.isShown() && AppHost.texts(Jobs.row(rows, i)).contains(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void freeVideosByCategoryMoreOfOneAndAVideoPlaying() {
        View tv = openTv();
        tv.findViewById(R.id.content_free).performClick();
        RecyclerView grid = tv.findViewById(R.id.recyclerView);
        host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 3000);
        String shown = rows(grid);
        // more of a category is offered below one of more than four videos
        assertTrue(shown, shown.contains("[Highlights] [Highlights 1] [Highlights 2]")
                && shown.contains("[Highlights 5] [Show more] [Interviews] [Interview 1] [Interview 2]  "));

        tap(grid, R.id.bctv_item, "Highlights 2");
        VideoActivity video = host.followTo(VideoActivity.class, 8000);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertTrue(player.getVideoPath(), player.getVideoPath().contains("media/stream.m3u8?entry=0_hl0002"));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        tap(grid, R.id.button_show_more, "");
        BctvListActivity more = host.followTo(BctvListActivity.class, 8000);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 3000);
        assertTrue(rows(list).startsWith("[Highlights 1] [Highlights 2] [Highlights 3] "));
        tap(list, R.id.button_right, "[Next]");
        host.waitFor(() -> rows(list).startsWith("[Highlights 4] [Highlights 5] "), 3000);
    }

    @Test
    public void signedInViewerWatchesTheLiveStream() {
        View tv = openTv();
        // no TV sign-in stored yet: the form shows
        assertTrue(tv.findViewById(R.id.bctv_login_screen).isShown());
        ((EditText) tv.findViewById(R.id.inputEmail)).setText("user@example.com");
        ((EditText) tv.findViewById(R.id.inputPassword)).setText("secret123");
        tv.findViewById(R.id.free_content).performClick();
        RecyclerView grid = tv.findViewById(R.id.recyclerView);
        host.waitFor(() -> grid.getAdapter() != null && AppHost.texts(grid).contains("Club Video Feed"), 3000);
        tap(grid, R.id.bctv_item, "Club Video Feed");
        LiveStreamActivity live = host.followTo(LiveStreamActivity.class, 8000);
        // started with the TV service's session for the live video entry, its player shown
        StringBuilder started = new StringBuilder();
        for (String key : live.getIntent().getExtras().keySet()) {
            started.append(live.getIntent().getStringExtra(key)).append(' ');
        }
        assertTrue(started.toString(), started.toString().contains("0_3krv6v3l ") && started.toString().contains("app-"));
        assertTrue(live.findViewById(R.id.player).isShown());
    }

    @Test
    public void tvPageLoads() {
        TvFullViewActivity page = (TvFullViewActivity) host.start(TvFullViewActivity.getCallingIntent(AppHost.app()));
        WebView web = page.findViewById(R.id.video_webview);
        host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 3000);
        // the page of the what's on feed's earliest event
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/tickets/2"));
        // Back first leaves a video played full screen, and keeps the page open
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(page), () -> { });
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }
}
