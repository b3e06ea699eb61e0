/*
 * Drives the feed screen through Robolectric against the backend rule, one scenario per test: the
 * news list reached from the main screen's club feed button, the club feed grid opened straight on
 * its tab, and the drawer sub-menu opening the feed on a chosen tab. The static helpers `page`,
 * `html` and `video` are shared, and `tap` scrolls a list row into place, clicks it and returns
 * the activity that `host.follow` reports. Each test builds its own host, because JUnit makes a
 * new instance of the class per test.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.feed.FeedPagerAdapter;
import uk.co.veldarex.app.view.modules.feed.club_feed.PreviewActivity;
import uk.co.veldarex.app.view.modules.feed.news.NewsActivity;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;

/**
 * The feed screen from the home screen's club feed button: the news list and its articles, the
 * club feed grid and its previews, and the screen opened on a given tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    private final AppHost host = new AppHost(false);

    /**
     * As a JUnit rule, the backend is set up before each test and torn down after it.
     */
    @Rule
    public final ExternalResource backend = AppHost.backend();

    /** The page's view (its fragment's) at the tab's position once the pager has made it. */
    static <T extends android.view.View> T page(AppHost host, Activity feed, int tab, int id) {
        ViewPager pager = feed.findViewById(R.id.pager);
        // The pager creates its fragments lazily, so `getFragment(tab)` can be null right after
        // the activity starts; waiting here keeps the next line from failing with a
        // NullPointerException.
        host.waitFor(() -> ((FeedPagerAdapter) pager.getAdapter()).getFragment(tab) != null, 3000);
        return ((FeedPagerAdapter) pager.getAdapter()).getFragment(tab).getView().findViewById(id);
    }

    static String html(WebView view) {
        // The WebView shadow records the arguments of the last `loadDataWithBaseURL` call, and
        // `data` is the HTML string it was given.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** Registers the stand-in's video with the host's media player, as a device plays it. */
    static String video() {
        String url = AppHost.app().getString(R.string.base_url) + "media/stream.m3u8";
        // `ShadowMediaPlayer` only prepares data sources that have media info registered, so this
        // URL gets a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return url;
    }

    private Activity tap(RecyclerView list, int position) {
        // A RecyclerView only binds holders for laid-out positions, so without the scroll and
        // step, `findViewHolderForAdapterPosition` could return null.
        list.scrollToPosition(position);
        AppHost.step(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return host.follow(300);
    }

    @Test
    public void newsListPagesOnAndOpensArticlesAndVideos() {
        // The video is registered before anything starts, so the preview screen can play it when
        // it opens.
        String video = video();
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.current().findViewById(R.id.button_club_feed).performClick();
        Activity feed = host.follow(300);
        assertTrue(feed instanceof FeedActivity);
        assertEquals(FeedActivity.FeedTab.News.ordinal(), ((ViewPager) feed.findViewById(R.id.pager)).getCurrentItem());

        RecyclerView news = page(host, feed, 0, R.id.recyclerView);
        // The first page holds three items, and scrolling to the last of them (position 2) makes
        // the list load the next page, which brings the count to 5.
        host.waitFor(() -> news.getAdapter().getItemCount() == 3, 5000);
        news.scrollToPosition(2);
        host.waitFor(() -> news.getAdapter().getItemCount() == 5, 5000);

        Activity article = tap(news, 0);
        assertTrue(article instanceof NewsActivity);
        WebView body = article.findViewById(R.id.news_content);
        // The article body arrives asynchronously, so this polls the HTML the WebView was last
        // given until it holds the expected heading and paragraph.
        host.waitFor(() -> html(body).contains("<h2>New season fixtures announced</h2>\n<p>The full story of item 1.</p>"), 5000);
        article.finish();

        Activity withVideo = tap(news, 1);
        // Passing the screen's texts as the assertion message shows what was on screen if the
        // headline is missing.
        assertTrue(AppHost.texts(withVideo), AppHost.texts(withVideo).contains("GROUND IMPROVEMENTS COMPLETE"));
        withVideo.findViewById(R.id.backdrop).performClick();
        Activity preview = host.follow(300);
        assertTrue(preview instanceof PreviewActivity);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.video).getVisibility());
        // The preview receives the same URL that `video()` registered, in its `extraVideo` extra.
        assertEquals(video, preview.getIntent().getStringExtra("extraVideo"));
    }

    @Test
    public void clubFeedGridOpensImagesAndVideos() {
        video();
        Activity feed = host.start(FeedActivity.getCallingIntent(AppHost.app(), FeedActivity.FeedTab.Club));
        assertEquals(FeedActivity.FeedTab.Club.ordinal(), ((ViewPager) feed.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView grid = page(host, feed, FeedActivity.FeedTab.Club.ordinal(), R.id.recyclerView);
        // The club feed shows its items in three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        host.waitFor(() -> grid.getAdapter().getItemCount() == 4, 5000);

        Activity image = tap(grid, 0);
        assertTrue(image instanceof PreviewActivity);
        assertTrue(AppHost.texts(image), AppHost.texts(image).contains("Sunshine at the course"));
        assertEquals(View.VISIBLE, image.findViewById(R.id.image).getVisibility());
        image.finish();

        // Position 2 is a video item, so its preview shows the video view and hides the image
        // view, unlike the image item at position 0.
        Activity video = tap(grid, 2);
        assertTrue(AppHost.texts(video), AppHost.texts(video).contains("Front row"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void feedOpensOnTheDrawersTab() {
        BristolMainActivity main = (BristolMainActivity) host.start(BristolMainActivity.getCallingIntent(AppHost.app()));
        // The sub-menu call takes the tab's ordinal, and both the pager and the TabLayout must
        // land on that tab.
        main.onSubMenuClick("News", FeedActivity.FeedTab.Instagram.ordinal());
        Activity feed = host.follow(300);
        assertTrue(feed instanceof FeedActivity);
        assertEquals(FeedActivity.FeedTab.Instagram.ordinal(), ((ViewPager) feed.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(FeedActivity.FeedTab.Instagram.ordinal(), ((TabLayout) feed.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }
}
