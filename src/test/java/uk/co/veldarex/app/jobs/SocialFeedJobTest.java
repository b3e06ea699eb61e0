/*
 * Opens the feed screen straight on one tab per test and uses FeedJobTest.page to reach that tab's
 * page view, then checks what it shows. The Twitter test also rebuilds the page fragment's view to
 * check the tweets come back. The Facebook test checks the error state first, then writes a feed
 * into the database and reselects the tab so the page shows the stored posts. Tabs are addressed
 * by their FeedTab ordinal, which is also their pager position.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.module.ApiModule;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.api.models.FacebookFeedResult;
import uk.co.veldarex.app.model.db.models.FacebookFeed;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.feed.FeedPagerAdapter;

/** The feed screen's Twitter, Instagram and Facebook tabs. */
@RunWith(RobolectricTestRunner.class)
public class SocialFeedJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    private Activity open(FeedActivity.FeedTab tab) {
        // Starts FeedActivity with the given tab passed in its intent.
        return host.start(FeedActivity.getCallingIntent(AppHost.app(), tab));
    }

    @Test
    public void twitterTabListsTheAccountsTweets() {
        Activity feed = open(FeedActivity.FeedTab.Twitter);
        ListView tweets = FeedJobTest.page(host, feed, FeedActivity.FeedTab.Twitter.ordinal(), R.id.listView);
        // Waits until the adapter holds all four tweets; a short step then lets the rows be laid
        // out before their texts are read.
        host.waitFor(() -> tweets.getAdapter() != null && tweets.getAdapter().getCount() == 4, 5000);
        AppHost.step(100);
        String texts = AppHost.texts(feed);
        assertTrue(texts, texts.contains("@clubnews"));

        // the page's view rebuilt, as the pager does for a page out of reach, shows the same tweets
        Fragment page = ((FeedPagerAdapter) ((ViewPager) feed.findViewById(R.id.pager)).getAdapter())
                .getFragment(FeedActivity.FeedTab.Twitter.ordinal());
        ((FragmentActivity) feed).getSupportFragmentManager().beginTransaction().detach(page).attach(page).commitNow();
        TabLayout tabs = feed.findViewById(R.id.tabLayout);
        // Selecting another tab and then Twitter again goes through the same tab change a user
        // would make.
        tabs.getTabAt(FeedActivity.FeedTab.Club.ordinal()).select();
        tabs.getTabAt(FeedActivity.FeedTab.Twitter.ordinal()).select();
        AppHost.step(100);
        ListView again = page.getView().findViewById(R.id.listView);
        // The new ListView must be a different object that still holds the four tweets.
        assertTrue(again != tweets && again.getAdapter() != null && again.getAdapter().getCount() == 4);
    }

    @Test
    public void instagramTabShowsTheAccountsPage() throws Exception {
        Activity feed = open(FeedActivity.FeedTab.Instagram);
        WebView page = FeedJobTest.page(host, feed, FeedActivity.FeedTab.Instagram.ordinal(), R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The last loaded URL is the Instagram base URL from resources followed by the account
        // name.
        assertEquals(AppHost.app().getString(R.string.instagram_base_url) + "clubnews", url);
        // The page is fetched directly, because the WebView here records the URL without loading
        // it.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("Greenfield Town"));
        }
    }

    @Test
    public void facebookTabShowsItsErrorThenTheStoredPosts() throws Exception {
        Activity feed = open(FeedActivity.FeedTab.Facebook);
        RecyclerView posts = FeedJobTest.page(host, feed, FeedActivity.FeedTab.Facebook.ordinal(), R.id.recyclerView);
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null, 20000);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's summary view carries the message of the failed Facebook load.
        assertEquals("Empty response", ((TextView) error.findViewById(android.R.id.summary)).getText().toString());
        // Dismissing the dialog leaves the page's own error text to be checked.
        error.dismiss();
        assertTrue(AppHost.texts(feed), AppHost.texts(feed).contains("Could not load Facebook."));

        // What the presenter stores when Graph answers the page feed.
        String json = "{\"data\": [{\"id\": \"1_2\", \"type\": \"link\", \"message\": \"Gates open at noon\","
                + " \"name\": \"Race day\", \"link\": \"https://example.org/raceday\","
                + " \"created_time\": \"2017-08-11T10:00:00+0000\", \"updated_time\": \"2017-08-11T10:00:00+0000\"}],"
                + " \"paging\": {\"cursors\": {\"before\": \"b\", \"after\": \"\"}}}";
        // The app's own Gson parses the JSON, so field names and time formats go through the same
        // mapping the app uses.
        FacebookFeedResult result = new ApiModule().provideGson().fromJson(json, FacebookFeedResult.class);
        // Written through the app's DatabaseManager, so the page finds it when it next loads.
        App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent().getDatabaseManager()
                .createOrUpdate(new FacebookFeed(result));

        TabLayout tabs = feed.findViewById(R.id.tabLayout);
        tabs.getTabAt(FeedActivity.FeedTab.News.ordinal()).select();
        tabs.getTabAt(FeedActivity.FeedTab.Facebook.ordinal()).select();
        // Waits for the list to become visible with one row, the single post stored.
        host.waitFor(() -> posts.getVisibility() == View.VISIBLE && posts.getChildCount() == 1, 3000);
        String texts = AppHost.texts(feed);
        assertTrue(texts, texts.contains("Gates open at noon"));
        // Clicking the post must open its link in FinestWebViewActivity, with the URL passed in
        // the "finestwebview.url" extra.
        posts.getChildAt(0).performClick();
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/raceday", web.getStringExtra("finestwebview.url"));
    }
}
