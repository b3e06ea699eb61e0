/*
 * Screen that lists the available competitions and routes a tap on each entry to its own flow or
 * to an explanatory alert. onCreate clears the list presenter's data, builds the toolbar, list and
 * pull-to-refresh, then attaches the four presenters and starts their requests. The Low6, prize
 * draw and media contest success callbacks reload the adapter from the list presenter's results.
 * onCompetitionListSuccessful replaces the list and switches between the list and the empty view.
 * A click first requires a logged-in user, then branches on the entry id to a handler that either
 * navigates with a mode number or shows an alert. All presenters are detached again in onDestroy.
 */
package uk.co.veldarex.app.view.modules.competition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.model.db.models.PrizeDrawItem;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Implements the four presenter view interfaces so each presenter reports its results and errors
 * back here, and acts as the refresh and item-click listener for its own list.
 */
public class CompetitionListActivity extends BaseActivity implements CompetitionListMvpView, Low6MvpView, PrizeDrawMvpView, MediaContestMvpView, SwipeRefreshLayout.OnRefreshListener, CompetitionListAdapter.OnItemClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    CompetitionListPresenter presenter;
    @Inject
    Low6Presenter low6Presenter;
    @Inject
    MediaContestPresenter mediaContestPresenter;
    @Inject
    PrizeDrawPresenter prizeDrawPresenter;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Created in setupRecyclerView; onCompetitionListSuccessful creates it only if it is still
     * null, and the other callbacks skip the update when it is null.
     */
    private CompetitionListAdapter adapter;
    /**
     * Starts false and is set to true by onEventIdsSuccess; no shown code sets it back to false,
     * so one non-empty event id list keeps the race card enabled for the life of this activity.
     */
    private boolean isRaceCardAvailable;

    /**
     * Builds an explicit intent for this activity with no extras.
     */
    public static Intent getCallingIntent(@NonNull Context appContext) {
        Intent intent = new Intent(appContext, CompetitionListActivity.class);
        return intent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_competition_list;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Creates an activity-scoped subcomponent with this activity as its module and fills every
        // @Inject field, so the presenters and helpers exist before onCreate uses them.
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing comes before setupView because setupRecyclerView builds the adapter from
        // presenter.getResults(), so the list starts empty rather than showing earlier data.
        presenter.clearData();
        setupView();

        // Each presenter is attached before its request is sent, so its results and errors have
        // this view to report to.
        presenter.attachView(this);
        mediaContestPresenter.attachView(this);
        mediaContestPresenter.request(true);
        prizeDrawPresenter.attachView(this);
        prizeDrawPresenter.request(true);
        low6Presenter.attachView(this);
        // Low6 requests its event ids, which set isRaceCardAvailable through onEventIdsSuccess,
        // and then its own item, which refreshes the list through onLow6Successful.
        low6Presenter.requestEventIds(true, false);
        low6Presenter.request(false);
    }

    @Override
    protected void onDestroy() {
        // Detaches all four presenters that onCreate attached, so they hold no reference to this
        // activity once it is destroyed.
        super.onDestroy();
        presenter.detachView();
        mediaContestPresenter.detachView();
        prizeDrawPresenter.detachView();
        low6Presenter.detachView();
    }

    private void setupView() {

        // Logs the page view once, each time the activity is created.
        analyticsTracker.logPageViewed("Competitions List");

        setupToolbar();
        setupRecyclerView();
        setupSwipeRefreshLayout();
    }

    private boolean isLastVisible() {
        boolean result = false;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            result = (visibleItemCount + pastVisibleItems) >= totalItemCount;
        }
        return result;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the list presenter's just-cleared results and uses this activity
        // as its click listener.
        adapter = new CompetitionListAdapter(presenter.getResults(), this);
        recyclerView.setAdapter(adapter);

        ((TextView) ButterKnife.findById(emptyView, R.id.emptyTitle))
                .setText(R.string.main_title_competition);
        // Uses the generic feed-error text until onCompetitionListSuccessful picks a subtitle
        // based on the list it receives.
        setEmptySubtitle(getDefaultEmptySubtitle());

        ButterKnife.findById(emptyView, R.id.button_retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry asks only the list presenter for data; the reply arrives in
                        // onCompetitionListSuccessful or onError.
                        presenter.request(true);
                    }
                });
    }

    /**
     * Sets the empty-view subtitle from a string resource and makes sure it is visible.
     */
    public void setEmptySubtitle(@StringRes int messageResId) {
        final TextView emptySubtitleView = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        emptySubtitleView.setText(messageResId);
        emptySubtitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the resource overload but takes ready text.
     */
    public void setEmptySubtitle(String message) {
        final TextView emptySubtitleView = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        emptySubtitleView.setText(message);
        emptySubtitleView.setVisibility(View.VISIBLE);
    }

    public String getDefaultEmptySubtitle() {
        // Puts the competitions title into the error_feed_s format string; Locale.ENGLISH keeps
        // the formatting the same whatever the device locale.
        return String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getString(R.string.main_title_competition));
    }

    private void setupSwipeRefreshLayout() {
        int color = ContextCompat.getColor(this, R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void onAdapterDataChanged(@NonNull CompetitionListAdapter adapter) {
        // Uses getRealItemCount to decide emptiness; with zero the empty view shows and the list
        // hides, otherwise the reverse, so exactly one of the two is visible.
        boolean isEmptyViewVisible = adapter.getRealItemCount() == 0;
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmptyViewVisible ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back arrow is drawn from two icon-font glyphs tinted with colorIcon.
            Drawable upArrowIcon = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(upArrowIcon);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The activity title is copied into the custom toolbar TextView, and setTitle("") below
        // clears the built-in title so it is not shown twice.
        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(getTitle());
        // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }

        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitleView.setTypeface(typeface);
        }
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar home button behaves like the system back button.
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh indicator, so a refresh and the initial spinner are both
        // cleared by this one call.
        swipeRefreshLayout.setRefreshing(false);
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // Reapplies the empty-view rule with whatever the adapter already holds; a null throwable
        // only does that, while a non-null one also shows its localized message in a dismissable
        // dialog.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onImageSavedSuccessfully() {
    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> low6s) {

    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item low6, List<Low6Presenter.LeaderBoard> leaderBoards) {
        // The passed Low6 data is not used here; the adapter is reloaded from the list presenter's
        // results instead.
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    /**
     * Checks in order: a missing item shows not-available; an already-entered item opens the
     * leaderboard if it has entries, else the already-entered alert; a started item shows the
     * too-late dialog; otherwise it opens competition view mode 0. Null Boolean flags count as
     * false.
     */
    private void onLow6Clicked(String title, String description, Low6Item low6, String competitionType) {
        if (low6 == null) {
            displayCompetitionNotAvailableAlert();
        } else if (low6.getAlreadyEntered() != null
                && low6.getAlreadyEntered()) {

            if (isLeaderBoardAvailable(low6)) {
                showLow6LeaderBoard(title, description, low6);
            } else {
                displayAlreadyEnteredAlert();
            }
        } else if (low6.getIsStarted() != null &&
                low6.getIsStarted()) {

            showTooLateToStartCompetition(title, description, low6);
        } else {

            navigator.navigateToCompetitionView(this, 0,
                    getString(R.string.competition_title_low_6), title, description, competitionType);

            analyticsTracker.logViewedContent(String.valueOf(low6.getId()), "Low 6");
        }
    }

    /**
     * A null or empty leaderboard list counts as unavailable.
     */
    private boolean isLeaderBoardAvailable(Low6Item low6) {
        return (low6.getLeaderBoardItems() != null
                && !low6.getLeaderBoardItems().isEmpty());
    }

    /**
     * Cancelling dismisses the dialog, so both back and outside taps reach the dismiss listener,
     * which opens the leaderboard only if it has entries.
     */
    private void showTooLateToStartCompetition(final String title, final String description, final Low6Item low6) {
        new AppDialog.Builder(this)
                .setTitle(R.string.competition_title_low_6)
                .setMessage(R.string.competition_already_started)
                .setCancelable(true)
                .setOnCancelListener(DialogInterface::dismiss)
                .setOnDismissListener(dialog -> {
                    if (isLeaderBoardAvailable(low6)) {
                        showLow6LeaderBoard(title, description, low6);
                    }
                })
                .show();
    }

    private void showLow6LeaderBoard(String title, String description, Low6Item low6) {
        // Mode 3 is the Low6 leaderboard; no competition type is passed.
        navigator.navigateToCompetitionView(this, 3,
                getString(R.string.competition_title_low_6), title, description, null);

        analyticsTracker.logViewedContent(String.valueOf(low6.getId()), "Low 6 Leaderboard");
    }

    @Override
    public void onPostLow6Successful(String message) {
    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIds) {
        // An empty list leaves the flag unchanged rather than clearing it.
        if (!eventIds.isEmpty()) {
            isRaceCardAvailable = true;
        }
    }

    @Override
    public void onPrizeDrawSuccessful(String title, String description, PrizeDrawItem prizeDraw) {
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    private void onRaceCardClicked(String title, String description, Low6Item low6) {
        // Opens competition view mode 4 when event ids have arrived, otherwise shows the
        // no-racecard alert.
        if (isRaceCardAvailable) {
            navigator.navigateToCompetitionView(this, 4,
                    getString(R.string.competition_title_prize_draw), title, description, null);
        } else {
            displayRaceCardNotAvailableAlert();
        }
    }

    /**
     * A missing prize draw shows a not-available alert, whose text depends on a flavor check; an
     * already-entered draw shows the already-entered alert; otherwise it opens mode 1 and logs the
     * view. A null already-entered flag counts as false.
     */
    private void onPrizeDrawClicked(String title, String description, PrizeDrawItem prizeDraw) {
        if (prizeDraw == null) {
            if ("stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue())) {
                displayCompetitionNotAvailableAlert(R.string.dialog_content_competition_not_available_till_sat);
            } else {
                displayCompetitionNotAvailableAlert();
            }
        } else if (prizeDraw.getAlreadyEntered() != null
                && prizeDraw.getAlreadyEntered()) {

            displayAlreadyEnteredAlert();
        } else {
            navigator.navigateToCompetitionView(this, 1,
                    getString(R.string.competition_title_prize_draw), title, description, null);

            analyticsTracker.logViewedContent(String.valueOf(prizeDraw.getId()), "Prize draw");
        }
    }

    @Override
    public void onPrizeDrawSubmissionSuccessful(String message) {

    }

    @Override
    public void onMediaContestSuccessful(String title, String description, MediaContestItem mediaContest) {
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    /**
     * An existing contest does not navigate here; it requests the choices, and navigation is
     * decided in onMediaContestChoiceSuccessful.
     */
    private void onMediaContestClicked(String title, String description, MediaContestItem mediaContest) {
        if (mediaContest == null) {
            displayCompetitionNotAvailableAlert();
        } else {
            mediaContestPresenter.requestChoices(true);
        }
    }

    @Override
    public void onMediaContestChoiceSuccessful(String title, String description, MediaContestItem mediaContest, List<MediaContestChoiceItem> items, List<MediaContestLeaderboardItem> mediaContestLeaderBoards) {
        // Opens mode 2 only when both the contest and a non-empty choice list came back; a null
        // contest, null choices or zero choices all show not-available.
        if (mediaContest != null && items != null && !items.isEmpty()) {
            navigator.navigateToCompetitionView(this, 2,
                    getString(R.string.competition_title_best_dressed), title, description, null);

            analyticsTracker.logViewedContent(String.valueOf(mediaContest.getId()), "Media Vote List");
        } else {
            displayCompetitionNotAvailableAlert();
        }
    }

    @Override
    public void onAddMediaContestVoteSuccessful() {
    }

    @Override
    public void onDeleteMediaContestVoteSuccessful() {
    }

    /**
     * Reuses the adapter when present, otherwise creates and attaches one, then reapplies the
     * empty-view rule.
     */
    @Override
    public void onCompetitionListSuccessful(@NonNull List<CompetitionListAdapter.LocalCompetition> competitions) {

        if (adapter != null) {
            adapter.updateItems(competitions);
        } else {
            adapter = new CompetitionListAdapter(competitions, this);
            recyclerView.setAdapter(adapter);
        }
        onAdapterDataChanged(adapter);

        // An empty list shows the competitions blurb, not an error; any non-empty list restores
        // the generic error text for a later empty state.
        if (competitions.isEmpty()) {
            setEmptySubtitle(R.string.eds_competitions_blurb);
        } else {
            setEmptySubtitle(getDefaultEmptySubtitle());
        }
    }

    @Override
    public void onRefresh() {
        mediaContestPresenter.request(false);
        prizeDrawPresenter.request(false);
        low6Presenter.request(false);
    }

    /**
     * Uses the tapped entry's title as the dialog title.
     */
    private void displayNotLoggedInAlert(String title) {
        new AppDialog.Builder(this)
                .setTitle(title)
                .setMessage(R.string.dialog_content_required_logged_in)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void displayAlreadyEnteredAlert() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_already_entered_competition)
                .setMessage(R.string.dialog_content_already_entered_competition)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void displayCompetitionNotAvailableAlert() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_competition)
                .setMessage(R.string.dialog_content_competition_not_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void displayRaceCardNotAvailableAlert() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_racecard)
                .setMessage(R.string.dialog_content_no_racecard_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void displayCompetitionNotAvailableAlert(int message) {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_competition)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onItemClicked(int position, View view, int id, String title) {

        // Every entry is gated on login; a logged-out user gets only the alert, and no presenter
        // result is read.
        if (!presenter.isUserLoggedIn()) {
            displayNotLoggedInAlert(title);
        } else {
            // Entry ids map as 0 Low6, 1 prize draw, 4 race card; every other id, including 2 and
            // 3, goes to the media contest.
            switch (id) {
                case 0: {
                    Low6Item low6 = low6Presenter.getResult();

                    String low6Title = null;
                    String low6Description = null;
                    String low6CompetitionType = null;
                    // Title, description and type stay null when there is no Low6 item;
                    // onLow6Clicked then shows the not-available alert.
                    if (low6 != null) {
                        low6Title = low6.getTitle();
                        low6Description = low6.getDescription();
                        low6CompetitionType = low6.getType();
                    }

                    onLow6Clicked(low6Title, low6Description, low6, low6CompetitionType);
                }
                break;
                case 1: {
                    PrizeDrawItem prizeDraw = prizeDrawPresenter.getResult();

                    String prizeDrawTitle = null;
                    String prizeDrawDescription = null;
                    if (prizeDraw != null) {
                        prizeDrawTitle = prizeDraw.getTitle();
                        prizeDrawDescription = prizeDraw.getDescription();
                    }

                    onPrizeDrawClicked(prizeDrawTitle, prizeDrawDescription, prizeDraw);
                }
                break;
                case 4: {
                    Low6Item low6 = low6Presenter.getResult();

                    // The race card reads the Low6 result but passes no title or description.
                    onRaceCardClicked(null, null, low6);
                }
                break;
                default: {
                    MediaContestItem mediaContest = mediaContestPresenter.getResult();

                    String mediaContestTitle = null;
                    String mediaContestDescription = null;
                    if (mediaContest != null) {
                        mediaContestTitle = mediaContest.getTitle();
                        mediaContestDescription = mediaContest.getDescription();
                    }

                    onMediaContestClicked(mediaContestTitle, mediaContestDescription, mediaContest);
                }
                break;
            }
        }
    }
}
