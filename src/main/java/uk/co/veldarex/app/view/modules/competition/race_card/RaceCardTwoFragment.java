/*
 * Fragment for a second race card page. newInstance stores an int argument under ID, onCreateView
 * inflates fragment_race_card_two, and setupFragmentComponent injects the fragment through a
 * fragment-scoped subcomponent built from its activity.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.view.modules.BaseFragment;

public class RaceCardTwoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Argument key for the int passed to newInstance.
     */
    public static final String ID = "ID";

    /**
     * The value is stored with putInt, so it must be read back with getInt. A missing key reads as
     * 0.
     */
    public static Fragment newInstance(int low6Object) {
        RaceCardTwoFragment f = new RaceCardTwoFragment();
        Bundle bun = new Bundle();
        bun.putInt(ID, low6Object);
        f.setArguments(bun);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_race_card_two, container, false);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);

    }

    private void setUpView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        // Builds the FragmentModule from getActivity, so this must run while the fragment is
        // attached.
        helper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }


    /**
     * Tints the refresh indicator with colorRefresh and sends pull-to-refresh gestures to
     * onRefresh. getContext is only non-null while the fragment is attached.
     */
    private void setupSwipeRefreshLayout() {
        int color = ContextCompat.getColor(getContext(), R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {

    }
}
