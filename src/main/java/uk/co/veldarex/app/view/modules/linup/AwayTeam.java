/*
 * Fragment listing the players of the second line-up entry returned by the match-centre presenter,
 * refreshed on a timer. Once the activity is created it builds a sectioned list from the
 * presenter's current stats and starts a background thread that, every ten seconds, posts a full
 * rebuild of the list to the UI thread. onDestroyView interrupts that thread, which ends its loop.
 */
package uk.co.veldarex.app.view.modules.linup;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.LineUpItem;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;

public class AwayTeam extends BaseFragment {

    public static final String TAG = AwayTeam.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    MatchCenterPresenter matchCenterPresenter;

    /**
     * Reassigned on every rebuild, so it holds the adapter made by the latest setUpRecyclerView
     * call.
     */
    SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Thread started by update() and interrupted in onDestroyView, once there is no list to refresh.
     */
    private Thread updater;

    @Override
    public View onCreateView(LayoutInflater theInflater, ViewGroup theContainer, Bundle savedInstanceState) {
        return theInflater.inflate(R.layout.fragment_away_team, theContainer, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        // The timer starts after the first build, so the list appears at once and is first
        // refreshed ten seconds later.
        update();
    }
    private void setUpView () {
        setUpRecyclerView();
    }

    // Rebuilds the line-up list every ten seconds
    private void update() {
        final Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt that lands during the sleep throws InterruptedException and
                    // leaves through the catch; one that lands between sleeps is caught by this
                    // check.
                    while (!isInterrupted()) {
                        Thread.sleep(10000);
                        // getActivity is null once the fragment is detached; that tick is then
                        // skipped and the loop keeps sleeping until interrupted.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // RecyclerView and adapter changes must happen on the UI
                                    // thread, hence the post from the timer thread.
                                    setUpRecyclerView();
                                }
                            });
                        }
                    }
                } catch (InterruptedException e) {
                    // interrupted: stop refreshing
                }
            }
        };
        updater = t;
        t.start();
    }

    private void setUpRecyclerView()  {
        // Index 1 is read without a size check, so the stats list needs at least two entries; a
        // null player list at that index leaves the view with the adapter it already had.
        List<LineUpItem> playerItems = matchCenterPresenter.getStats();
        sectionAdapter = new SectionedRecyclerViewAdapter();
        if(playerItems.get(1).getPlayerItems() != null) {

            sectionAdapter.addSection(new LineUpAdapter(playerItems.get(1).getPlayerItems()));
            setLayoutManager();
            recyclerView.setAdapter(sectionAdapter);
            sectionAdapter.notifyDataSetChanged();
        }
    }

    private void setLayoutManager(){
        // Every rebuild attaches a new linear layout manager along with the new adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before update has run.
        if (updater != null) {
            updater.interrupt();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // The FragmentModule is built from the host activity, so getActivity must be non-null when
        // injection runs.
        componentsHelper.getAppComponent().plus(new FragmentModule(this.getActivity())).inject(this);
    }

}
