/*
 * Hosts the social feed screen: a toolbar, a row of five tabs and a ViewPager whose pages come
 * from FeedPagerAdapter. Callers build the start intent with getCallingIntent, which stores the
 * FeedTab ordinal. onCreate builds the view, then attaches to the injected presenter and clears
 * its data; onDestroy clears the data and then detaches. Selecting a tab moves the pager and logs
 * a page view, and swiping the pager moves the tabs. Back presses and activity results go to the
 * page currently shown.
 */
package uk.co.veldarex.app.view.modules.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.StateSet;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.feed.instagram.InstagramFeedFragment;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class FeedActivity extends BaseActivity implements SocialFeedMvpView {

    /**
     * Intent extra key that holds the requested tab index.
     */
    private static final String EXTRA_FEED_TAB = "tabPosition";

    /**
     * Declared in the same order as the TAB_ constants, so ordinal() equals the tab position; for
     * example, Instagram is 3.
     */
    public enum FeedTab {News, Twitter, Facebook, Instagram, Club};

    // Tab positions
    protected static final int TAB_NEWS = 0;
    protected static final int TAB_TWITTER = 1;
    protected static final int TAB_FACEBOOK = 2;
    protected static final int TAB_INSTAGRAM = 3;
    protected static final int TAB_CLUB = 4;

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private FeedPagerAdapter adapter;

    @Inject
    SocialFeedPresenter presenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    public static Intent getCallingIntent(@NonNull Context context, FeedTab feedTab) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(EXTRA_FEED_TAB, feedTab.ordinal());
        return intent;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity-level component around this activity and injects presenter,
        // analyticsTracker and the base class's database manager.
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_feed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupView runs before attachView, so the tabs and pager exist by the time the presenter
        // has a view.
        setupView();
        presenter.attachView(this);
        presenter.clearData();
    }

    /**
     * The tab getCallingIntent stored under EXTRA_FEED_TAB. getInt returns 0 when that key is missing.
     */
    public int getTabPosition() {
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        return b.getInt(EXTRA_FEED_TAB);
    }

    @Override
    protected void onDestroy() {
        presenter.clearData();
        presenter.detachView();
        super.onDestroy();
    }

    private void setupView() {
        setupToolbar();
        setupTabLayout();
        setupViewPager();
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable drawable = AppFontUtil.getDrawable(this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            // Both tests compare the literal "stratford" with a flavor value. When either matches,
            // back_button is used for both states instead of the font icon built above.
            if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) ||
                    "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
                Drawable backButton = getDrawable(
                        ContextCompat.getDrawable(this, R.drawable.back_button),
                        ContextCompat.getDrawable(this, R.drawable.back_button));
                getSupportActionBar().setHomeAsUpIndicator(backButton);
            } else{
                getSupportActionBar().setHomeAsUpIndicator(drawable);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = findViewById(R.id.toolbarTitle);
        toolbarTitleView.setText(getTitle());
        // setLetterSpacing needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }

        // The custom nav-drawer font is applied only when the BRISTOL flavor value matches.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            Typeface typeface = Typeface.createFromAsset(
                    getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitleView.setTypeface(typeface);
        }

        // Remove title text from toolbar
        setTitle("");
    }

    private void setupTabLayout() {
        // Both branches add five tabs in TAB_NEWS to TAB_CLUB order. The pager adapter is sized
        // from this count, so setupTabLayout must run before setupViewPager.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            tabLayout.addTab(tabLayout.newTab().setIcon(
                    getDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bristol_news_button_lo),
                            ContextCompat.getDrawable(this, R.drawable.ic_bristol_news_feed_icon_hi))));
            tabLayout.addTab(tabLayout.newTab().setIcon(
                    getDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bristol_twitter_icon_lo),
                            ContextCompat.getDrawable(this, R.drawable.ic_bristol_twitter_icon_hi))));
            tabLayout.addTab(tabLayout.newTab().setIcon(
                    getDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bristol_facebook_icon_lo),
                            ContextCompat.getDrawable(this, R.drawable.ic_bristol_facebook_icon_hi))));
            tabLayout.addTab(tabLayout.newTab().setIcon(
                    getDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bristol_instagram_icon_lo),
                            ContextCompat.getDrawable(this, R.drawable.ic_bristol_instagram_icon_hi))));
            tabLayout.addTab(tabLayout.newTab().setIcon(
                    getDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bristol_rss_feed_icon_lo),
                            ContextCompat.getDrawable(this, R.drawable.ic_bristol_rss_feed_icon_hi))));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(this, AppFontIcons.app_news_feed_lo)));
            tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(this, AppFontIcons.app_twitter_feed)));
            tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(this, AppFontIcons.app_facebook_feed_lo)));
            tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(this, AppFontIcons.app_instagram_circle_lo)));
            tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(this, AppFontIcons.app_club_feed_lo)));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
    }

    /**
     * The first matching state wins: selected or pressed shows iconHi, and anything else falls
     * through to the wildcard iconLo. The wildcard must stay last, or it would match every state.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_selected}, iconHi);
        drawable.addState(new int[] {android.R.attr.state_pressed}, iconHi);
        drawable.addState(StateSet.WILD_CARD, iconLo);
        return drawable;
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon) {
        Drawable iconLo = AppFontUtil.getDrawable(context, appIcon);
        // An alpha of 127 out of 255 draws the unselected icon at about half opacity. This variant
        // has no pressed state, unlike the two-drawable one.
        iconLo.setAlpha(127);
        Drawable iconHi = AppFontUtil.getDrawable(context, appIcon);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_selected}, iconHi);
        drawable.addState(StateSet.WILD_CARD, iconLo);
        return drawable;
    }

    private void setupViewPager() {
        // The page count equals the tab count, which is five in either branch.
        adapter = new FeedPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This runs before any listener is added, so it neither logs a page view nor moves the tab
        // strip.
        viewPager.setCurrentItem(getTabPosition());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Together with the page change listener above, this keeps the tab strip and the
                // pager in step in both directions.
                viewPager.setCurrentItem(tab.getPosition());

                // Positions outside the five constants log nothing.
                switch (tab.getPosition()) {
                    case TAB_NEWS:
                        analyticsTracker.logPageViewed("News Feed");
                        break;
                    case TAB_TWITTER:
                        analyticsTracker.logPageViewed("Twitter Feed");
                        break;
                    case TAB_FACEBOOK:
                        analyticsTracker.logPageViewed("Facebook Feed");
                        break;
                    case TAB_INSTAGRAM:
                        analyticsTracker.logPageViewed("Instagram Feed");
                        break;
                    case TAB_CLUB:
                        analyticsTracker.logPageViewed("Club Feed");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });

        // Select the requested tab, defaulting to the news feed
        TabLayout.Tab tab = tabLayout.getTabAt(getIntent().getIntExtra(EXTRA_FEED_TAB, 0));
        // tab.select() triggers onTabSelected, which logs the view, only if the tab is not already
        // selected. The first added tab, news, starts out selected, so that case is logged by hand
        // below.
        if (tab != null) {
            tab.select();
        }
        if (tabLayout.getSelectedTabPosition() == TAB_NEWS) {
            analyticsTracker.logPageViewed("News Feed");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow acts as back, so it also goes through the web view check in
            // onBackPressed.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Get current fragment and cast to InstagramFeedFragment
        int index = viewPager.getCurrentItem();
        Fragment fragment = adapter.getFragment(index);

        // Back is handled here only by an Instagram page whose web view has history. Every other
        // case falls through to the normal back handling.
        if (fragment != null && fragment instanceof InstagramFeedFragment) {
            InstagramFeedFragment instagramFeedFragment = (InstagramFeedFragment)fragment;
            WebView webView = instagramFeedFragment.getWebView();

            if (webView != null && webView.canGoBack()) {
                // Navigate back within the Instagram web view
                webView.goBack();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass on onActivityResult to the fragment
        int index = viewPager.getCurrentItem();
        // Only the current page receives the result. Other pages in the pager do not.
        Fragment fragment = adapter.getFragment(index);

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
