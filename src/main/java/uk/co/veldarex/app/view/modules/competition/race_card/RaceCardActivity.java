/*
 * Hosts the race card screen. After injection it attaches itself to a Low6Presenter and asks for
 * event ids, then onEventIdsSuccess passes those ids back to requestRaceCards. When the race cards
 * arrive, onRaceCardSuccess shows the tab strip only for exactly two results. It also adds two
 * tabs and puts a RaceCardOneFragment for the first result into the content frame, and switching
 * tabs swaps in the fragment for that index. The presenter is attached in onCreate and detached in
 * onDestroy, tying it to the activity only between those calls.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class RaceCardActivity extends BaseActivity implements Low6MvpView {
    /**
     * Intent extra key under which getCallingIntent stores the caller-supplied type string.
     */
    private static final String EXTRA_TYPE = "type";
    public RaceCardAdapter adapter;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    Navigator navigator;
    @Inject
    Low6Presenter presenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    public static Intent getCallingIntent(@NonNull final Context context, final String type) {
        return new Intent(context, RaceCardActivity.class).putExtra(EXTRA_TYPE, type);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field must already be filled by injection here. The view is attached
        // before the request so the result callbacks have a target.
        presenter.attachView(this);
       presenter.requestEventIds(true,false);
        setupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private String getToolbarTitle() {

        return getString(R.string.title_racecard);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity-scoped component from the app component and injects the @Inject
        // fields above into this activity.
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    private void setupView() {
        analyticsTracker.logPageViewed("racecard");
        setupToolbar();
    }

    private void setUpTabsIfNeeded(final List<Low6Item> low6Result) {
        tabLayout.addTab(tabLayout.newTab().setText("Race Card 1."));
        tabLayout.addTab(tabLayout.newTab().setText("Race Card 2."));
        // 0 is TabLayout.GRAVITY_FILL, so the two tabs share the strip's width.
        tabLayout.setTabGravity(0);
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.finestWhite));

        tabLayout.setSelected(false);
        // The first tab is selected before the listener is added, so this does not trigger a
        // fragment swap; the explicit call at the end of the method loads the first card instead.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index doubles as the index into the result list.
                replaceFragment(low6Result, tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        replaceFragment(low6Result, 0);
    }

    private void replaceFragment(final List<Low6Item> low6Result, final int position) {
        Low6Item low6Item = null;
        // An empty list, or an index past its end, leaves the item null. With one result and tab 1
        // selected, the fragment gets a null id and an empty JSON string.
        if (!low6Result.isEmpty() && position < low6Result.size()) {
            low6Item = low6Result.get(position);
        }
        // The whole item is serialised to JSON with Gson, so the fragment receives it as a plain
        // string argument alongside its id.
        final Fragment fragment = RaceCardOneFragment.newInstance(low6Item != null ? low6Item.getId() : null, low6Item != null ? new Gson().toJson(low6Item) : "");
        replaceFragment(fragment);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final Drawable backButton = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(backButton);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);

        toolbarTitleView.setText(getToolbarTitle());
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            final float spacing = 0.2f;
            toolbarTitleView.setLetterSpacing(spacing);
        }
        // Blanks the action bar's own title so only the custom title view shows text.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the system back button.
                onBackPressed();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }
    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_race_card;
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable final Throwable error) {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> low6Result) {
        // Tabs are visible only for exactly two results. Otherwise the strip is hidden, but the
        // first result still gets its fragment below.
        if (low6Result.size() == 2)
            tabLayout.setVisibility(View.VISIBLE);
        else
            tabLayout.setVisibility(View.GONE);
        setUpTabsIfNeeded(low6Result);
    }

    @Override
    public void onLow6Successful(String next, String sasc, Low6Item low6Item, List<Low6Presenter.LeaderBoard> leaderBoard) {

    }

    @Override
    public void onPostLow6Successful(String message) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIds) {
        // Chains the second request: the event ids from the first call become the input of the
        // race card request.
        presenter.requestRaceCards(eventIds);
    }

    private void replaceFragment(final Fragment fragment) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.content_main_frame, fragment);
        // Allows the commit even after the activity's state was saved, as can happen when a
        // presenter callback arrives late. commit() would throw then, and here the change may
        // simply be lost if the activity is recreated.
        t.commitAllowingStateLoss();
    }



}
