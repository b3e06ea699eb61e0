/*
 * Shows the upcoming first-team match: its start time, competition and venue, plus a countdown
 * when the date is valid. On activity creation it attaches to the fixtures presenter and reads the
 * stored match list once. The fixture callbacks it has to implement do nothing. While the
 * countdown runs, each tick reports the remaining whole seconds back to the presenter under the
 * match id.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.modules.fixtures.FixMvpView;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.ui.countdown.MatchCountDownView;

public class FragmentFirstTeam extends BaseFragment implements FixMvpView {


    public static final String TAG = FragmentFirstTeam
            .class.getSimpleName();

    @Inject
    FixturesPresenter fixturesPresenter;

    @BindView(R.id.countdown_title)
    TextView countdownTitle;

    @BindView(R.id.date)
    TextView date;


    @BindView(R.id.matchCountDownView)
    MatchCountDownView matchCountDownView;

    @BindView(R.id.competition)
    TextView comp;

    @BindView(R.id.venue)
    TextView venue;

    /**
     * Holds the presenter's list after it has been reversed.
     */
    private  List<MatchInfoItem> matchInfoItem;

    public FragmentFirstTeam() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_team, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached before setUpView, which asks the presenter for stored data and later sends it
        // tick updates.
        fixturesPresenter.attachView(this);
        setUpView();

    }


    private void setUpView() {

        matchInfoItem = fixturesPresenter
                .getStoredUpcomingMatchInfo();
        // Reverses in place the list the presenter returned, so element 0 becomes its last entry:
        // [A, B, C] becomes [C, B, A] and C is shown. An empty list fails at get(0).
        Collections.reverse(matchInfoItem);

        MatchInfoItem matchInfo = matchInfoItem.get(0);

        // If the date is invalid hide the countdown view and its title
        if (!TimeUtils.isValidDate(matchInfo.getDate())) {
            matchCountDownView.setVisibility(View.GONE);
            countdownTitle.setVisibility(View.GONE);
        } else {
            // The timer is set from the match before the listener is attached.
            matchCountDownView.setCountDownTimer(matchInfo);
            setUpCountDownTimer();
        }

        // The date text is set even when the date is invalid; whatever getMatchStartTime returns
        // for it is shown.
        date.setText(TimeUtils.getMatchStartTime(matchInfo.getDate()));
        comp.setText(matchInfo.getCompName());
        venue.setText(matchInfo.getLongName());

    }

    private void setUpCountDownTimer() {
        // Glide is tied to this fragment's lifecycle for the countdown view's image loading.
        matchCountDownView.setGlide(Glide.with(this));
        // The offer container is made visible only on this valid-date path.
        matchCountDownView.getOfferContainerView().setVisibility(View.VISIBLE);
        matchCountDownView.setListener(new MatchCountDownView.OnCountDownViewListener() {
            @Override
            public void onCountDownFinish(long milliseconds) {
            }

            @Override
            public void onCountDownRemainingTime(String id, long millisUntilFinished) {
                // toSeconds truncates, so 90500 ms is sent as 90.
                fixturesPresenter.updateRemainingSeconds(id,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                // Logged at verbose level on every tick.
                Log.v(TAG, "Miliseconds to complete is: " + millisUntilFinished);
            }
        });
    }

    /**
     * These presenter callbacks are empty, so this screen does not react to them.
     */
    @Override
    public void onSuccess(boolean shouldMakeNextAPICall) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);

    }


    @Override
    public void onError(@Nullable Throwable error) {

    }

    @Override
    public void onFixtureError(@Nullable Throwable error) {

    }

    @Override
    public void onMatchLive(String id) {

    }
}
