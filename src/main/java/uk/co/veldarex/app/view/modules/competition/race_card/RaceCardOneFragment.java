/*
 * Shows one stored race card as a list of races and opens the race list screen when a race is
 * tapped. newInstance stores the card id in the arguments. onViewCreated attaches the fragment to
 * the injected presenter, loads the card with getStoredRaceCard and hands it to a RaceCardAdapter,
 * and onDestroyView detaches the presenter. The card's type is kept from loading so that
 * onItemClicked can pass it to the navigator together with the race index and start time.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.navigation.Navigator;

public class RaceCardOneFragment extends BaseFragment implements Low6MvpView, RaceCardAdapter.OnItemClickListener {

    /**
     * Argument keys that newInstance writes into the fragment's bundle.
     */
    public static final String ARG_LOW6_ID = "argLow6Id";
    public static final String LOW6OBJECT = "Low6Result";
    @Inject
    Navigator navigator;
    @Inject
    Low6Presenter low6Presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Type of the loaded race card, set in setUpRecyclerView. It stays null if no card was loaded.
     */
    private String type;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public static RaceCardOneFragment newInstance(Long low6Id, String low6Object) {
        RaceCardOneFragment fragment = new RaceCardOneFragment();
        Bundle b = new Bundle();

        // A null id is left out of the bundle instead of being stored, so setUpRecyclerView can
        // detect it with containsKey.
        if (low6Id != null) {
            b.putLong(ARG_LOW6_ID, low6Id);
        }
        b.putString(LOW6OBJECT, low6Object);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_race_card_one, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        // Attached in onViewCreated and detached in onDestroyView, so the attachment follows the
        // lifetime of the view.
        low6Presenter.attachView(this);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        RaceCardAdapter raceCardAdapter;
        Low6Item low6Item = null;
        // getLong would return 0 for a missing key, so the key is checked first.
        if (getArguments().containsKey(ARG_LOW6_ID)) {
            low6Item = low6Presenter.getStoredRaceCard(getArguments().getLong(ARG_LOW6_ID));
        }
        // With no id or no stored card, no adapter is set and the list stays empty.
        if (low6Item != null) {
            type = low6Item.getType();
            // The fragment is the click listener, so taps on race rows arrive in onItemClicked.
            raceCardAdapter = new RaceCardAdapter(getActivity(), low6Item, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(raceCardAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        helper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onError(@Nullable Throwable throwable) {

    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item low6Item, List<Low6Presenter.LeaderBoard> leaderBoards) {

    }

    @Override
    public void onPostLow6Successful(String message) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> low6Result) {

    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIds) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps teardown from failing if the presenter was never injected.
        if (low6Presenter != null) {
            low6Presenter.detachView();
        }
    }

    @Override
    public void onItemClicked(int position, String title) {
        Log.v("TAG", "POS IS " + position);
        // The adapter has already removed the header offset from position, and title holds the
        // race start time.
        navigator.navigateToRaceCardList(getActivity(), title, type, position);
    }
}
