/*
 * Match line-up screen that shows home and away tabs once the current match has started or
 * finished, and an empty message before that. On activity creation it reads the stored upcoming
 * matches from the presenter, takes the last one and toggles the empty view and the tab bar by its
 * live and played flags. When tabs are shown, each tab selection swaps a new home or away line-up
 * fragment into the child container, starting with the home one.
 */
package uk.co.veldarex.app.view.modules.linup;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;

public class FragmentLineUps extends BaseFragment {

    @Inject
    MatchCenterPresenter matchCenterPresenter;

    /**
     * The selected match; isPlayingOrPlayed reads it, so it must be set before the visibility
     * checks below.
     */
    MatchInfoItem matchInfo;
    private List<MatchInfoItem> matchInfoItem;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater theInflater, ViewGroup theContainer, Bundle savedInstanceState) {
        return theInflater.inflate(R.layout.fragment_line_ups, theContainer, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        matchInfoItem = matchCenterPresenter.getStoredUpcomingMatchInfo();
        // The match shown is the last one stored, as in the match centre's banner, so the list
        // must hold at least one entry.
        matchInfo = matchInfoItem.get(matchInfoItem.size() - 1);

        // The empty view and the tabs are mutually exclusive: exactly one of them is visible for a
        // given match state, while the message text is set either way.
        emptyView.setVisibility(isPlayingOrPlayed() ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(isPlayingOrPlayed() ? View.VISIBLE : View.GONE);

        TextView subtitleView = ButterKnife.findById(emptyView, R.id.emptyTitle);
        subtitleView.setText(getString(R.string.lineup_not_available));
        if(isPlayingOrPlayed()){
            setupView();
        }

    }

    private boolean isPlayingOrPlayed() {
        // Example: a match that is live or already played gives true, hiding the empty view and
        // showing tabs; a match not yet started gives false and shows the empty message.
        return matchInfo.isMatchPlayingNow() || matchInfo.hasMatchPlayed();
    }

    private void setupView() {
        setUpTabs();
    }

    private void setUpTabs() {

        tabLayout.addTab(tabLayout.newTab().setText(R.string.home));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.away));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The first tab added becomes selected before the listener exists, so the home fragment is
        // placed here directly rather than through a selection event.
        replaceFragment(new HomeTeam());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions follow the addTab order above, 0 home and 1 away; reselecting the
                // current tab does nothing because onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                       replaceFragment(new HomeTeam());
                        break;
                    case 1:
                        replaceFragment(new AwayTeam());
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
    }
    private void replaceFragment(Fragment fragment) {
        // The child fragment manager keeps the line-up fragments inside this fragment; replace
        // removes the previous one, whose onDestroyView interrupts its refresh thread, and nothing
        // is added to the back stack.
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.content_main_frame, fragment);
        t.commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // Injection goes through a FragmentModule built from the host activity, which must be
        // attached at this point.
        componentsHelper.getAppComponent().plus(new FragmentModule(this.getActivity())).inject(this);

    }
}
