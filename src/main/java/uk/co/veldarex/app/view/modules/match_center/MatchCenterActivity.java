/*
 * Shows a match-centre screen: a banner with both team names, badge images, score or kick-off
 * time, date and venue, above a four-tab pager for overview, line-up, commentary and stats.
 * onCreate attaches both injected presenters, stores this instance in the static fa, builds the
 * views, and then starts a background thread that rebuilds the banner from the presenter's stored
 * match data once a second on the UI thread. onDestroy interrupts that thread, clears fa if it
 * still points here, and detaches both presenters. Of the presenter callbacks, only onError has a
 * visible effect; the rest have empty bodies.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.StateSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.modules.fixtures.FixMvpView;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class MatchCenterActivity extends BaseActivity implements FixMvpView, MotmMvpView, MatchCenterMvpView {
    public static final String TAG = MatchCenterActivity.class.getSimpleName();
    /**
     * Tab positions. Their order matches the addTab calls in setupTabLayout and the cases in
     * onTabSelected, so all three must change together.
     */
    public static final int OVERVIEW = 0, LINEUP = 1, COMMENTARY = 2, STATS = 3;
    /**
     * Holds the live instance. It is set in onCreate and cleared in onDestroy only when it still
     * refers to that instance, so destroying an older instance does not wipe a newer one's
     * reference.
     */
    public static Activity fa;
    /**
     * Resource type name passed to getIdentifier, so badge lookups search only drawables.
     */
    private static final String FOLDER_TYPE = "drawable";

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private MatchCenterViewpager adapter;

    @BindView(R.id.homeTeam)
    TextView homeTeamName;

    @BindView(R.id.awayTeam)
    TextView awayTeamName;

    @BindView(R.id.awayTeamLogo)
    Button awayLogo;

    @BindView(R.id.homeTeamLogo)
    Button homeLogo;

    @BindView(R.id.score_or_time)
    TextView scoreOrTime;

    @BindView(R.id.match_date)
    TextView matchDate;

    @BindView(R.id.venue)
    TextView venue;

    @BindView(R.id.match_halftime_score)
    TextView halfTimeScore;

    /**
     * Match shown in the banner, taken by setUpBanner from the stored list. setUpToolbar reads it,
     * so setUpBanner must run first.
     */
    MatchInfoItem matchInfo;

    @Inject
    MatchCenterPresenter matchCenterPresenter;

    @Inject
    FixturesPresenter fixturesPresenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * List returned by the presenter. It is reversed in place on every setUpBanner call.
     */
    private List<MatchInfoItem> matchInfoItem;

    /**
     * Kept so that onDestroy can interrupt the refresh loop started by update.
     */
    private Thread bannerUpdater;

    public static Intent getCallingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        return intent;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Adds an ActivityModule bound to this activity to the app component and fills the @Inject
        // fields through it.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_match_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters are attached before setupView, because setUpBanner reads data from
        // matchCenterPresenter.
        fixturesPresenter.attachView(this);
        matchCenterPresenter.attachView(this);
        MatchCenterActivity.fa = this;

        setupView();
        // Started after setupView, so every timed refresh runs against views that are already
        // built.
        update();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when update never ran.
        if (bannerUpdater != null) {
            bannerUpdater.interrupt();
        }
        if (MatchCenterActivity.fa == this) {
            MatchCenterActivity.fa = null;
        }
        if (matchCenterPresenter != null) {
            matchCenterPresenter.detachView();
        }

        if (fixturesPresenter != null) {
            fixturesPresenter.detachView();
            fixturesPresenter.stopRefresh();
        }
    }

    /**
     * The order matters: the banner sets matchInfo, which the toolbar title needs. The tabs must
     * exist before the font pass walks their views and before the pager reads the tab count.
     */
    private void setupView() {
        analyticsTracker.logPageViewed("match_center");
        setUpBanner();
        setUpToolbar();
        setupTabLayout();
        setCustomFont();
        setupViewPager();
    }

    private void setCustomFont() {
        try {
            // Assumes the TabLayout's first child holds one ViewGroup per tab and gives every
            // TextView inside it the typeface named by the string resource font_tablayout. Any
            // failure, such as a failed cast or a missing asset, is caught and printed, and the
            // tabs keep their default font.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface
                                .createFromAsset(getAssets(), getResources()
                                        .getString(R.string.font_tablayout)));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUpBanner() {
        // When this returns null, the banner keeps whatever it showed before.
        matchInfoItem = matchCenterPresenter.getStoredUpcomingMatchInfo();
        if (matchInfoItem != null) {
            // Reversing and then taking index 0 shows the list's last element. For example, [A, B,
            // C] becomes [C, B, A] and C is shown.
            Collections.reverse(matchInfoItem);
            matchInfo = matchInfoItem.get(0);
            if (matchInfo != null) {
                // Contestant 0 is treated as home and contestant 1 as away.
                String homeTeam = matchInfo.getContestants().get(0).getName();
                String awayTeam = matchInfo.getContestants().get(1).getName();
                // The name views are updated only when both names are present; otherwise they keep
                // their previous text.
                if (homeTeam != null && awayTeam != null) {
                    homeTeamName.setText(homeTeam);
                    awayTeamName.setText(awayTeam);
                }
                // Null names become empty strings so the contains and replace calls below do not
                // throw.
                if (homeTeam == null) {
                    homeTeam = "";
                }
                if (awayTeam == null) {
                    awayTeam = "";
                }
                // The badge is found by resource name: spaces become underscores and the result is
                // lower-cased, so "Red Town" looks up drawable red_town. getIdentifier returns 0
                // when no such drawable exists, and ic_error_no_badge is shown instead. Both
                // branches perform the same lookup.
                if (homeTeam.contains(" ")) {
                    homeTeam = homeTeam.replace(" ", "_");

                    int homeTeamLogo = getResources()
                            .getIdentifier(homeTeam.toLowerCase(), FOLDER_TYPE,
                                    getPackageName());
                    if (homeTeamLogo != 0) {
                        homeLogo.setCompoundDrawablesWithIntrinsicBounds(0, homeTeamLogo, 0,
                                0);
                    } else {
                        homeLogo.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_error_no_badge, 0, 0);
                    }
                } else {
                    int homeTeamLogo = getResources()
                            .getIdentifier(homeTeam.toLowerCase(), FOLDER_TYPE,
                                    getPackageName());
                    if (homeTeamLogo != 0) {
                        homeLogo.setCompoundDrawablesWithIntrinsicBounds(0, homeTeamLogo, 0,
                                0);
                    } else {
                        homeLogo.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_error_no_badge, 0, 0);
                    }
                }

                // Same badge lookup as for the home team, applied to the away button.
                if (awayTeam.contains(" ")) {
                    awayTeam = awayTeam.replace(" ", "_");

                    int awayTeamLogo = getResources()
                            .getIdentifier(awayTeam.toLowerCase(), FOLDER_TYPE,
                                    getPackageName());
                    if (awayTeamLogo != 0) {
                        awayLogo.setCompoundDrawablesWithIntrinsicBounds(0,
                                awayTeamLogo, 0,
                                0);

                    } else {
                        awayLogo.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_error_no_badge, 0, 0);
                    }
                } else {
                    int awayTeamlogo = getResources()
                            .getIdentifier(awayTeam.toLowerCase(), FOLDER_TYPE,
                                    getPackageName());
                    if (awayTeamlogo != 0) {
                        awayLogo.setCompoundDrawablesWithIntrinsicBounds(0,
                                awayTeamlogo, 0,
                                0);
                    } else {
                        awayLogo.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_error_no_badge, 0, 0);
                    }
                }

                // The score/time text is filled only when the date contains "Z" and the time
                // contains "Z". Those characters, and any "Y" in the date, are removed, and the
                // two values are joined with a space for TimeUtils.getMatchTime.
                String date = matchInfo.getDate();

                // Cleared first, so a match whose date or time lacks the "Z" marker shows an empty
                // score/time instead of a stale one.
                scoreOrTime.setText("");
                // Manipulate both date and time to create the actual start time.
                if (date.contains("Z")) {
                    date = date.replace("Z", "");
                    if (date.contains("Y")) {
                        date = date.replace("Y", "");
                    }
                    if (matchInfo.getTime().contains("Z")) {
                        String t = matchInfo.getTime().replace("Z", "");
                        // Chooses one of three states. A played match shows "home FT away" with
                        // the half-time score "home HT away" made visible. A live match shows
                        // "home - away". Any other match shows the kick-off time from TimeUtils
                        // and hides the half-time view.
                        if (matchInfo.hasMatchPlayed()) {
                            scoreOrTime
                                    .setText(!matchInfo.hasMatchPlayed() ? TimeUtils
                                            .getMatchTime(date + " " + t) : String
                                            .format("%s FT %S", matchInfo.getHome(), matchInfo.getAway()));

                            halfTimeScore.setText(!matchInfo.hasMatchPlayed() ? t : String.format(
                                    "%s HT %S",
                                    matchInfo.getHalfTimeHomeScore(), matchInfo.getHalfTimeAwayScore()));
                            halfTimeScore.setVisibility(!matchInfo.hasMatchPlayed() ? View.INVISIBLE : View.VISIBLE);
                        } else if (matchInfo.isMatchPlayingNow()) {
                            // The live branch leaves halfTimeScore's visibility as the previous
                            // refresh set it.
                            scoreOrTime.setText(String.format("%s - %S", matchInfo.getHome(), matchInfo.getAway()));
                        } else {
                            scoreOrTime
                                    .setText(!matchInfo.hasMatchPlayed() ? TimeUtils
                                            .getMatchTime(date + " " + t) : String
                                            .format("%s - %S", matchInfo.getHome(), matchInfo.getAway()));
                            halfTimeScore.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Uses the raw date and time, with markers not stripped, joined by a space and
                // formatted by TimeUtils.getMatchDateAndTime.
                matchDate.setText(
                        TimeUtils.getMatchDateAndTime(String.format("%s %s", matchInfo.getDate(), matchInfo.getTime())));
                venue.setText(matchInfo.getLongName());
            }
        }

    }

    /**
     * Tabs are added in the same order as the OVERVIEW..STATS constants, so each tab's position
     * equals its constant.
     */
    private void setupTabLayout() {
        tabLayout.addTab(tabLayout.newTab()
                .setText(R.string.tab_overview));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.lineup));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.commentary));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.stats));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        TabLayout.Tab tab = tabLayout.getTabAt(OVERVIEW);
        tab.getCustomView();
    }

    // Refreshes the banner once a second until interrupted.
    private void update() {
        // The loop sleeps one second and then posts setUpBanner to the UI thread, because views
        // may only be changed there. An interrupt during sleep raises InterruptedException, which
        // ends run; an interrupt between sleeps ends the loop at the next isInterrupted check.
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setUpBanner();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        bannerUpdater = t;
        t.start();
    }

    private void setupViewPager() {
        // Gets the tab count, four here, so the pager has one page per tab.
        adapter = new MatchCenterViewpager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Two listeners keep the pager and tabs in step both ways: swiping selects the matching
        // tab, and selecting a tab moves the pager and logs a page view for that position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case OVERVIEW:
                        analyticsTracker.logPageViewed("match center overview");
                        break;

                    case LINEUP:
                        analyticsTracker.logPageViewed("match center line up");
                        break;

                    case COMMENTARY:
                        analyticsTracker.logPageViewed("match_center commentary");
                        break;

                    case STATS:
                        analyticsTracker.logPageViewed("match_center stats");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Makes the overview tab the selected one when the screen opens.
        TabLayout.Tab tab = tabLayout.getTabAt(OVERVIEW);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMatchLive(String id) {

    }

    @Override
    public void onError(@Nullable Throwable e) {
        // A null throwable is ignored. Otherwise a cancelable dialog shows the localized message,
        // and its OK button dismisses it.
        if (e != null) {
            AppDialog.Builder builder = new AppDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_error)
                    .setMessage(e.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onFixtureError(@Nullable Throwable throwable) {
    }

    @Override
    public void onMatchInfoSuccess() {

    }

    @Override
    public void onCommentarySuccess(List<Messages> messages) {

    }

    @Override
    public void onMomSuccess(String title, String summary, String description, boolean alreadyVoted) {

    }

    @Override
    public void onVoteSuccess() {

    }

    @Override
    public void onStatsNotAvailabke() {

    }

    @Override
    public void onSuccess(boolean shouldMakeNextAPICall) {

    }

    /**
     * StateListDrawable uses the first state entry that matches, in the order added. Selected or
     * pressed states show iconHi, and everything else falls through to iconLo. The WILD_CARD entry
     * must stay last, or it would match every state before the others are checked.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, iconHi);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }

    private void setUpToolbar() {
        Toolbar toolbar = ((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default up icon is built from the app font's back glyphs in colorIcon. It is
            // replaced by the back_button drawable, used for both states, when the BLACKBURN
            // flavor's value equals the fixed string, ignoring case.
            Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {
                Drawable backButton = MatchCenterActivity.getDrawable(
                        ContextCompat.getDrawable(this, R.drawable.back_button),
                        ContextCompat.getDrawable(this, R.drawable.back_button));
                actionBar.setHomeAsUpIndicator(backButton);
            } else {
                actionBar.setHomeAsUpIndicator(drawable);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = ((TextView) ButterKnife.findById(this, R.id.toolbarTitle));
        // Fixtures get the fixed title "Next Fixture"; other matches show the competition name.
        toolbarTitleView.setText(matchInfo.isMatchFixture() ? "Next Fixture" : matchInfo.getCompName());
        // setLetterSpacing exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float spacing = (float) 0.2;
            toolbarTitleView.setLetterSpacing(spacing);
        }
        // Blanks the activity title so the action bar's own title is empty and only toolbarTitle
        // shows text.
        this.setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

}
