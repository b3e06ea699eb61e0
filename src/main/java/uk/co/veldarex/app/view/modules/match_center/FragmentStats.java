/*
 * Shows match statistics for the first stored upcoming match, or an empty message when that match
 * is neither live nor played. onActivityCreated reads the stats from the presenter once and fills
 * the list. It then starts a thread that every 10 seconds rebuilds the list on the UI thread from
 * that same stored list. onDestroyView interrupts this thread so the refresh stops with the view.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.model.db.models.LineUpItem;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsMvpView;
import uk.co.veldarex.app.view.modules.BaseFragment;

public class FragmentStats extends BaseFragment implements MatchCenterMvpView, ResultsMvpView {

    @Inject
    MatchCenterPresenter resultsPresenter;
    /**
     * Loaded once in onActivityCreated; the refresh thread reuses this reference and never fetches
     * again.
     */
    List<LineUpItem> matchStats;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Held so onDestroyView can interrupt it; null when no refresh was started or after it has
     * been stopped.
     */
    private Thread refreshThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resultsPresenter.attachView(this);

        matchStats = resultsPresenter.getStats();

        //get the latest match to see if its game is live or played
        MatchInfoItem matchInfoItem = resultsPresenter.getStoredUpcomingMatchInfo().get(0);

        // Only a match that is neither live nor played gets the empty view, and no refresh thread
        // is started for it.
        if (!matchInfoItem.isMatchPlayingNow() && !matchInfoItem.hasMatchPlayed()) {

            showEmptyView();

        } else {
            // Null stats skip the initial list, but the refresh thread still starts.
            if (matchStats != null) {
                //show stats
                setUpRecyclerView(matchStats);
            }

            update();
        }
    }

    private void update() {
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException, which ends the loop;
                    // the flag check catches an interrupt that lands between sleeps.
                    while (!isInterrupted()) {
                        Thread.sleep(10000);
                        // Read once into a local so the null check and the runOnUiThread call use
                        // the same activity.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setUpRecyclerView(matchStats);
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
        refreshThread = t;
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        // The title view is looked up inside emptyView, not in the fragment root.
        TextView subtitleView = ButterKnife.findById(emptyView, R.id.emptyTitle);
        subtitleView.setText(getString(R.string.stats_not_available));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Stops the 10-second rebuilds together with the view, and clears the field so a second
        // call does nothing.
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }
        super.onDestroyView();
    }

    /**
     * SHOW RECYCLER VIEW
     */
    private void setUpRecyclerView(List<LineUpItem> lineUpItems) {
        //get the adapter object to share data
        MatchStatsAdapter matchStatsAdapter = new MatchStatsAdapter(lineUpItems);

        //recycler view layout manager
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        //attach recycler view manager
        recyclerView.setLayoutManager(mLayoutManager);

        // A new adapter and layout manager are created on every call, so each refresh replaces the
        // previous ones.
        recyclerView.setAdapter(matchStatsAdapter);
        matchStatsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        // Injects resultsPresenter through a subcomponent built with this fragment's activity.
        helper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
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
    public void onStatsNotAvailabke() {

    }
}
