/*
 * Shows the overview tab of the match centre for the first stored upcoming match: either a
 * countdown with date, competition and venue, or a list of key events once the match has a status
 * and is no longer a fixture. onActivityCreated attaches both presenters, picks the
 * player-of-the-match entry from the leaderboard, then calls setUpView, which delegates to
 * updateUI. The fields manOfMatch, data, matchInfoItem and matchID are filled there, then read by
 * setUpRecyclerView and by onFullResultClicked when a button tap is reported. Countdown ticks are
 * forwarded to the fixtures presenter as whole seconds.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.models.KeyEvents;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.model.db.models.MatchOfficalItem;
import uk.co.veldarex.app.model.db.models.MomItem;
import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;
import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.presenter.modules.fixtures.FixMvpView;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainMvpView;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.countdown.MatchCountDownView;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

public class FragmentOverview extends BaseFragment implements FixMvpView, MatchCountDownView.OnCountDownViewListener, KeyEventsAdapter.OnItemClickListener, MatchCenterMvpView, MotmMvpView, MainMvpView {
    private static final String TAG = FragmentOverview.class.getSimpleName();
    @Inject
    Navigator navigator;
    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R.id.matchCountDownView)
    MatchCountDownView matchCountDownView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.match_info)
    RelativeLayout gameDetails;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.competition)
    TextView comp;
    @BindView(R.id.venue)
    TextView venue;
    @BindView(R.id.countdown_title)
    TextView countdownTitle;
    @Inject
    FixturesPresenter fixturesPresenter;
    @Inject
    MatchCenterPresenter matchCenterPresenter;
    /**
     * Upcoming matches as returned by the fixtures presenter and reversed in place by updateUI;
     * index 0 is the match shown, and setUpRecyclerView reads it again.
     */
    private List<MatchInfoItem> matchInfoItem;
    /**
     * Leaderboard entry chosen in onActivityCreated, with the vote total stored on it; stays null
     * when no leaderboard is returned, and is passed to the key-events adapter and read for the
     * full-result screen.
     */
    MomLeaderBoardItem manOfMatch;
    /**
     * First item from getMomItems, set only when a leaderboard exists; when null, the adapter gets
     * null for the voted flag and for the voting start and end.
     */
    MomItem data;
    /**
     * Sum of all leaderboard votes, reset to zero and recomputed on each onActivityCreated.
     */
    Integer total = 0;
    private String matchID;
    /**
     * These three labels are compared by exact string in onFullResultClicked, so the text passed
     * there must match them character for character.
     */
    private static final String SIGN_IN = "SIGN IN";
    private static final String VOTE_NOW = "VOTE NOW";
    private static final String FULL_RESULT = "FULL RESULT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_team, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both presenters are attached before any of their data is read below.
        fixturesPresenter.attachView(this);
        matchCenterPresenter.attachView(this);

        // result holds the highest tie-breaker seen so far among entries tied with the first; 0.0
        // means none has been found yet.
        Double result = 0.0;
        Double tBreaker = 0.0;
        List<MomLeaderBoardItem> leaderBoardItems = matchCenterPresenter.getMomLeaderBoard();

        if (leaderBoardItems != null) {
            // Requires getMomItems to be non-empty whenever a leaderboard exists.
            data = matchCenterPresenter.getMomItems().get(0);

            //get the total votes of all players
            total = 0;
            // Adds each entry's votes; for votes 5, 5 and 4 the total is 14.
            for (MomLeaderBoardItem l : leaderBoardItems) {
                total = total + l.getVotes();
            }

            //check if there is a tie breaker
            for (int x = 0; x < leaderBoardItems.size(); x++) {
                // Entries with the same votes as the first compete on tie-breaker, and only a
                // strictly greater value replaces the pick. Example: A (5 votes, tie 2), B (5, tie
                // 3), C (4): x=0 picks A, x=1 replaces it with B, x=2 is skipped because result is
                // already 3, so B is chosen.
                if (leaderBoardItems.get(0).getVotes().equals(leaderBoardItems.get(x).getVotes())) {
                    tBreaker = Double.valueOf(leaderBoardItems.get(x).getTieBreaker());
                    if (tBreaker > result) {
                        result = tBreaker;
                        manOfMatch = leaderBoardItems.get(x);
                        // The total is written onto the chosen entry so the full-result screen can
                        // read it through getTotalOfVotes.
                        manOfMatch.setTotalOfVotes(total);
                    }
                } else if (result == 0.0) {
                    // Reached for an entry with different votes while no positive tie-breaker has
                    // been found, so the first entry is taken. If every entry ties with the first
                    // and every tie-breaker is 0, neither branch assigns and manOfMatch keeps its
                    // earlier value.
                    manOfMatch = leaderBoardItems.get(0);
                    manOfMatch.setTotalOfVotes(total);
                }
            }
        }


        // setUpView itself calls updateUI, so updateUI runs twice here, and each run fetches and
        // reverses the list it gets.
        setUpView();

        updateUI();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Delegates straight to updateUI.
     */
    private void setUpView() {
        updateUI();
    }

    /**
     * matchID is the id of the match shown, the first stored match after the reverse. For example,
     * stored [A, B, C] displays C and gives matchID from C. The list must not be empty.
     */
    private void updateUI() {
        matchInfoItem = fixturesPresenter.getStoredUpcomingMatchInfo();

        // The reversal is done in place on the list the presenter returned.
        Collections.reverse(matchInfoItem);
        matchID = matchInfoItem.get(0).getId();

        MatchInfoItem matchInfo = matchInfoItem.get(0);

        // A match that has a status and is no longer a fixture shows key events; anything else
        // falls to the countdown branch.
        if (!matchInfo.isMatchFixture() && matchInfo.getMatchStatus() != null) {
            setUpRecyclerView(matchCenterPresenter.getKeyEvents(matchInfo));

        } else {
            if (matchInfo != null) {
                matchCountDownView.setCountDownTimer(matchInfo);
            }
            setUpCountDownTimer();

            // A time containing "TBD" hides the countdown and its title, leaving date, competition
            // and venue visible.
            if (!matchInfo.getTime().contains("TBD")) {

                matchCountDownView.setCountDownTimer(matchInfo);
                setUpCountDownTimer();
            } else {
                matchCountDownView.setVisibility(View.GONE);
                countdownTitle.setVisibility(View.GONE);
            }

            // Each detail is set only when its value is non-null, so a null keeps whatever text
            // the view already had.
            if (matchInfo.getDate() != null) {
                date.setText(TimeUtils.getMatchStartTime(matchInfo.getDate()));
            }

            if (matchInfo.getCompName() != null) {
                comp.setText(matchInfo.getCompName());
            }

            if (matchInfo.getLongName() != null) {
                venue.setText(matchInfo.getLongName());
            }
        }
    }

    /**
     * Starts a background thread that every 15 seconds reruns updateUI on the UI thread while an
     * activity is attached. The loop ends only on interrupt, which either arrives as
     * InterruptedException from sleep or is seen by isInterrupted.
     */
    private void update() {
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(15000);
                        // getActivity is null once the fragment is detached, so that tick is
                        // skipped instead of posted.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateUI();
                                }
                            });
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        t.start();
    }

    /**
     * Builds the key-events adapter from the shown match and the player-of-the-match state, then
     * swaps the countdown and details for the list. Requires the shown match to have at least one
     * official, because the first official's name is read.
     */
    private void setUpRecyclerView(List<KeyEvents> keyEvents) {
        KeyEventsAdapter keyEventsAdapter;

        // With no MOM item, the voted flag and the voting start and end are passed as null.
        if (data != null) {
            keyEventsAdapter = new KeyEventsAdapter(getContext(), matchCenterPresenter.isUserLoggedIn(), data.isAlreadyVoted(),
                    keyEvents, manOfMatch, matchInfoItem.get(0).getCompName(), matchInfoItem.get(0).getLongName(), matchInfoItem.get(0).getDate(),
                    matchInfoItem.get(0).getAttendance(), matchInfoItem.get(0).getMatchOfficalItems().get(0).getFullName(),
                    matchInfoItem.get(0).getMatchStatus(), data.getStart(), data.getEnd(), this);
        } else {
            keyEventsAdapter = new KeyEventsAdapter(getContext(), matchCenterPresenter.isUserLoggedIn(), null,
                    keyEvents, manOfMatch, matchInfoItem.get(0).getCompName(), matchInfoItem.get(0).getLongName(), matchInfoItem.get(0).getDate(),
                    matchInfoItem.get(0).getAttendance(), matchInfoItem.get(0).getMatchOfficalItems().get(0).getFullName(),
                    matchInfoItem.get(0).getMatchStatus(), null, null, this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(keyEventsAdapter);

        // Hides the countdown, its title and the match details so only the event list remains.
        matchCountDownView.setVisibility(View.GONE);
        countdownTitle.setVisibility(View.GONE);
        gameDetails.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        keyEventsAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the countdown view a Glide request manager tied to this fragment, shows its offer
     * container and registers this fragment for countdown callbacks.
     */
    private void setUpCountDownTimer() {
        matchCountDownView.setGlide(Glide.with(this));
        matchCountDownView.getOfferContainerView().setVisibility(View.VISIBLE);
        matchCountDownView.setListener(this);
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        // Injects navigator, preferenceUtils and both presenters through a subcomponent built with
        // this fragment's activity.
        helper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onOffersSuccessful(OfferItem activeOfferItem, OfferItem randomOfferItem, Integer remaining) {

    }

    @Override
    public void onOfferRedeemSuccessful(OfferItem offerItem) {

    }

    @Override
    public void onOfferUpdated() {

    }

    @Override
    public void onError(@Nullable Throwable throwable) {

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
    public void onFixtureError(@Nullable Throwable throwable) {

    }

    @Override
    public void onSuccess(boolean shouldMakeNextAPICall) {

    }

    @Override
    public void onRefresh() {

    }

    /* Vertical Countdown View */
    @Override
    public void onMatchLive(String id) {
    }

    @Override
    public void onCountDownFinish(long milliseconds) {
    }

    @Override
    public void onCountDownRemainingTime(String id, long millisUntilFinished) {
        // Converts the remaining time to whole seconds by truncation, so 90500 ms becomes 90.
        fixturesPresenter.updateRemainingSeconds(id, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
    }

    /**
     * Shown when the user taps vote after having already voted.
     */
    private void displayAlreadyEnteredDialog() {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_notice)
                .setMessage(R.string.vote_once_message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onFullResultClicked(String text) {
        // Text that matches none of the three labels does nothing.
        switch (text) {
            case FULL_RESULT:
                // Needs manOfMatch to be set, which happens only when a leaderboard existed in
                // onActivityCreated.
                navigator.navigateToMomFullResult(getContext(), manOfMatch.getTotalOfVotes());
                break;
            case SIGN_IN:
                displaySignInDialog();
                break;
            case VOTE_NOW:
                // The voted flag is read fresh from the presenter, not from the cached data field,
                // while the title, description and summary come from data.
                if (!(matchCenterPresenter.getMomItems().get(0).isAlreadyVoted())) {
                    navigator.navigateToMomActivity(getContext(), data.getTitle(), data.getDescription(), data.getSummary(), matchID);
                } else {
                    displayAlreadyEnteredDialog();
                }
                break;
        }
    }

    /**
     * Offers sign-in or cancel, and both buttons dismiss the dialog first.
     */
    private void displaySignInDialog() {
        new AppDialog.Builder(getActivity())
                .setTitle(R.string.title_player_of_match)
                .setMessage(R.string.player_of_match_not_signed_in)
                .setCancelable(true)
                .setPositiveButton(R.string.sign_in, (dialog, which) -> {
                    dialog.dismiss();
                    goToSignInPage();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void goToSignInPage() {
        navigator.navigateToSignInView(getContext());
    }
}
