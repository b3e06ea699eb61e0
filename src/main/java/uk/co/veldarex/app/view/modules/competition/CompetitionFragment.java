/*
 * Shows the competition list in a RecyclerView and turns taps on its rows into either navigation
 * or alert dialogs. Four presenters feed it. Each is attached and asked for data once the activity
 * is created and detached in onDestroy, and their success callbacks refresh the adapter from the
 * list presenter's results. A tap first checks login through the list presenter, then reads the
 * cached result of the matching presenter and picks a screen or dialog from flags on that item.
 * The race-card row is decided only by isRaceCardAvailable, which the event-id callback sets.
 */
package uk.co.veldarex.app.view.modules.competition;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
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
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Implements the four presenters' view interfaces and the adapter's click listener, so every
 * presenter and the adapter call back into this one object.
 */
public class CompetitionFragment extends BaseFragment implements CompetitionListMvpView, Low6MvpView,
        PrizeDrawMvpView, MediaContestMvpView, FragmentCompetitionListAdapter.OnItemClickListener {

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
    AnalyticsTracker analyticsTracker;

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    Navigator navigator;

    /**
     * Bound views are set by ButterKnife and are only usable after binding; setupRecyclerView and
     * setEmptySubtitle read them directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    View emptyView;

    private FragmentCompetitionListAdapter adapter;
    /**
     * Starts false and becomes true only when onEventIdsSuccess gets a non-empty list; nothing
     * here sets it back to false, so a later empty list leaves it true.
     */
    private boolean isRaceCardAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competition, container, false);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        setupView();
        presenter.attachView(this);
        mediaContestPresenter.attachView(this);
        mediaContestPresenter.request(true);
        prizeDrawPresenter.attachView(this);
        prizeDrawPresenter.request(true);
        low6Presenter.attachView(this);
        low6Presenter.request(true);
        low6Presenter.requestEventIds(true, false);
        presenter.clearData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        low6Presenter.detachView();
        prizeDrawPresenter.detachView();
        mediaContestPresenter.detachView();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Competitions List");
        setupRecyclerView();


        String Udid = preferenceUtils.getUDID();
        Toast.makeText(getContext(), "" + Udid, Toast.LENGTH_SHORT).show();


    }

    /**
     * The adapter starts from presenter.getResults(); later success callbacks hand it getResults()
     * again through updateItems instead of their own arguments.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FragmentCompetitionListAdapter(presenter.getResults(), this);
        recyclerView.setAdapter(adapter);
        ((TextView) ButterKnife.findById(emptyView, R.id.emptyTitle))
                .setText(R.string.main_title_competition);
        setEmptySubtitle(getDefaultEmptySubtitle());
        // The retry button re-requests only from the list presenter; the Low6, prize draw and
        // media contest presenters are not asked again from here.
        ButterKnife.findById(emptyView, R.id.button_retry).setOnClickListener(v -> presenter.request(true));
    }

    /**
     * Inserts the competition title into the error_feed_s pattern as its %s argument; a fixed
     * English locale keeps the formatting the same on every device.
     */
    public String getDefaultEmptySubtitle() {
        return String.format(Locale.ENGLISH, getString(R.string.error_feed_s),
                getString(R.string.main_title_competition));
    }

    /**
     * Makes the subtitle visible on every call, even when the message is empty.
     */
    public void setEmptySubtitle(String message) {
        TextView emptySubtitleView = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        emptySubtitleView.setText(message);
        emptySubtitleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        // Builds a sub-component with a FragmentModule for the host activity and fills the @Inject
        // fields; until this runs those fields are null.
        helper.getAppComponent().plus(new FragmentModule(getActivity())).inject(this);
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    /**
     * Ignores its arguments and only refreshes the list; the same pattern is used by the Low6 and
     * media contest success callbacks.
     */
    @Override
    public void onPrizeDrawSuccessful(String title, String description, PrizeDrawItem item) {
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    @Override
    public void onPrizeDrawSubmissionSuccessful(String name) {

    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item item, List<Low6Presenter.LeaderBoard> items) {
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    @Override
    public void onPostLow6Successful(String low6) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> items) {

    }

    /**
     * An empty list leaves the flag unchanged rather than clearing it.
     */
    @Override
    public void onEventIdsSuccess(List<Long> ids) {
        if (!ids.isEmpty()) {
            isRaceCardAvailable = true;
        }
    }

    /**
     * The adapter hook runs for every error, but the dialog appears only for a non-null throwable
     * and shows its localized message.
     */
    @Override
    public void onError(@Nullable Throwable throwable) {
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }
        if (throwable != null) {
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                    .show();
        }
    }

    @Override
    public void onCompetitionListSuccessful(@NonNull List<CompetitionListAdapter.LocalCompetition> list) {

    }

    private void onAdapterDataChanged(FragmentCompetitionListAdapter adapter) {
    }

    @Override
    public void onMediaContestSuccessful(String title, String description, MediaContestItem item) {
        if (adapter != null) {
            adapter.updateItems(presenter.getResults());
        }
    }

    /**
     * Opens the vote screen only when the item exists and at least one choice came back. For
     * example, a non-null item with an empty choice list gets the not-available alert. The
     * analytics event is logged with the item's id.
     */
    @Override
    public void onMediaContestChoiceSuccessful(String title, String description, MediaContestItem item,
                                               List<MediaContestChoiceItem> items,
                                               List<MediaContestLeaderboardItem> leaderBoardItems) {
        if (item != null && items != null && !items.isEmpty()) {
            navigator.navigateToCompetitionView(getActivity(), 2, getString(R.string.competition_title_best_dressed),
                            title, description, null);
            analyticsTracker.logViewedContent(String.valueOf(item.getId()),
                    "Media Vote List");
        } else {
            displayCompetitionNotAvailableAlert();
        }
    }

    @Override
    public void onAddMediaContestVoteSuccessful() { /* Irrelevant to this class */ }

    @Override
    public void onDeleteMediaContestVoteSuccessful() { /* Irrelevant to this class */ }

    private void displayNotLoggedInAlert(String title) {
        new AppDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(R.string.dialog_content_required_logged_in)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    /**
     * Checks run in a fixed order: a null item gives the not-available alert. An entered item
     * opens the leaderboard if it has entries, and otherwise gives the already-entered alert. A
     * started item gives the too-late dialog, and anything else opens the entry screen with the
     * item's type. A null Boolean counts as false, so an item with both flags null goes to the
     * entry screen.
     */
    private void onLow6Clicked(String title, String description, Low6Item item) {
        if (item == null) {
            displayCompetitionNotAvailableAlert();
        } else if (item.getAlreadyEntered() != null && item.getAlreadyEntered()) {
            if (isLeaderBoardAvailable(item)) {
                showLow6LeaderBoard(title, description, item);
            } else {
                displayAlreadyEnteredAlert();
            }
        } else if (item.getIsStarted() != null && item.getIsStarted()) {
            showTooLateToStartCompetition(title, description, item);
        } else {
            navigator.navigateToCompetitionView(getActivity(), 0,
                    getString(R.string.competition_title_low_6), title, description, item.getType());
        }
    }

    /**
     * The dialog has no button; the leaderboard check runs in the dismiss listener, so closing it
     * by back press or outside tap (cancel, then dismiss) still opens the leaderboard when it has
     * entries.
     */
    private void showTooLateToStartCompetition(String title, String description, Low6Item item) {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.competition_title_low_6)
                .setMessage(R.string.competition_already_started)
                .setCancelable(true)
                .setOnCancelListener(DialogInterface::dismiss)
                .setOnDismissListener(dialogInterface -> {
                    if (isLeaderBoardAvailable(item)) {
                        showLow6LeaderBoard(title, description, item);
                    }
                })
                .show();
    }

    /**
     * Reads item.getId(), so the caller must pass a non-null item; both callers have already
     * checked that.
     */
    private void showLow6LeaderBoard(String title, String description, Low6Item item) {
        navigator.navigateToCompetitionView(getActivity(), 3,
                getString(R.string.competition_title_low_6), title, description, null);
        analyticsTracker.logViewedContent(String.valueOf(item.getId()),
                "Low 6 Leaderboard");
    }

    /**
     * Treats a null list and an empty list the same: no leaderboard.
     */
    private boolean isLeaderBoardAvailable(Low6Item item) {
        return item.getLeaderBoardItems() != null && !item.getLeaderBoardItems().isEmpty();
    }

    /**
     * Unlike Low6, an already-entered prize draw never offers a leaderboard, and analytics is
     * logged only when the entry screen is opened.
     */
    private void onPrizeDrawClicked(String title, String description, PrizeDrawItem item) {
        if (item == null) {
            displayCompetitionNotAvailableAlert();
        } else if (item.getAlreadyEntered() != null && item.getAlreadyEntered()) {
            displayAlreadyEnteredAlert();
        } else {
            navigator.navigateToCompetitionView(getActivity(), 1,
                    getString(R.string.competition_title_prize_draw), title, description, null);
            analyticsTracker.logViewedContent(String.valueOf(item.getId()),
                    "Prize draw");
        }
    }

    private void displayAlreadyEnteredAlert() {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_already_entered_competition)
                .setMessage(R.string.dialog_content_already_entered_competition)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    /**
     * Does not navigate itself: it asks the presenter for choices, and
     * onMediaContestChoiceSuccessful decides between the vote screen and the not-available alert;
     * title and description are not used here.
     */
    private void onMediaContestClicked(String title, String description, MediaContestItem item) {
        if (item == null) {
            displayCompetitionNotAvailableAlert();
        } else {
            mediaContestPresenter.requestChoices(true);
        }
    }

    private void displayCompetitionNotAvailableAlert() {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_competition)
                .setMessage(R.string.dialog_content_competition_not_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    /**
     * Availability comes only from the event-id flag; the item and both strings passed in play no
     * part in the decision.
     */
    private void onRaceCardClicked(String title, String description, Low6Item item) {
        if (isRaceCardAvailable) {
            navigator.navigateToCompetitionView(getContext(), 4, getString(R.string.competition_title_prize_draw), title,
                    description, null);
        } else {
            displayRaceCardNotAvailableAlert();
        }
    }

    private void displayRaceCardNotAvailableAlert() {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_racecard)
                .setMessage(R.string.dialog_content_no_racecard_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    /**
     * Login is checked before the id, so a logged-out tap on any row shows the login dialog with
     * that row's title. The itemId picks which presenter's cached result is used, and position and
     * the view are not read.
     */
    @Override
    public void onItemClicked(int position, View v, int itemId, String title) {
        if (!presenter.isUserLoggedIn()) {
            displayNotLoggedInAlert(title);
        } else {
            switch (itemId) {
                case 0:
                    // A null cached result leaves title and description null, and onLow6Clicked
                    // then shows the not-available alert.
                    Low6Item low6Item = low6Presenter.getResult();
                    String competitionTitle = null;
                    String competitionDescription = null;
                    if (low6Item != null) {
                        competitionTitle = low6Item.getTitle();
                        competitionDescription = low6Item.getDescription();
                    }
                    onLow6Clicked(competitionTitle, competitionDescription, low6Item);
                    break;
                case 1:
                    PrizeDrawItem prizeDrawItem = prizeDrawPresenter.getResult();
                    String competitionTitle2 = null;
                    String competitionDescription2 = null;
                    if (prizeDrawItem != null) {
                        competitionTitle2 = prizeDrawItem.getTitle();
                        competitionDescription2 = prizeDrawItem.getDescription();
                    }
                    onPrizeDrawClicked(competitionTitle2, competitionDescription2, prizeDrawItem);
                    break;
                default:
                    // Any other item is treated as the media contest
                    MediaContestItem mediaContestItem = mediaContestPresenter.getResult();
                    String containTitle = null;
                    String containDescription = null;
                    if (mediaContestItem != null) {
                        containTitle = mediaContestItem.getTitle();
                        containDescription = mediaContestItem.getDescription();
                    }
                    onMediaContestClicked(containTitle, containDescription, mediaContestItem);
                    break;
                // Although it is written after default, this label still matches itemId 4 exactly;
                // default only catches ids other than 0, 1 and 4.
                case 4:
                    Low6Item item = low6Presenter.getResult();
                    onRaceCardClicked(null, null, item);
                    break;
            }
        }
    }
}
