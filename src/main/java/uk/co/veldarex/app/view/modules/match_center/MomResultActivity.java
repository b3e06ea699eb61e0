/*
 * Lists the player-of-the-match leaderboard under a custom toolbar titled "Player of the Match".
 * Callers build the launch Intent with getCallingIntent, whose "total" extra is read back by
 * getTotal and passed, together with the presenter's leaderboard, to MomLeaderBoardAdapter.
 * onCreate sets up the toolbar first and then the list. The list step needs matchCenterPresenter
 * to have been injected through setupActivityComponent by that point. showLoading and hideLoading
 * add the injected spinner on top of the base behaviour.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6LeaderBoardAdapter;
import uk.co.veldarex.app.view.modules.man_of_match.MomLeaderBoardAdapter;
import uk.co.veldarex.app.view.ui.decoration.EqualSpaceItemDecoration;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class MomResultActivity extends BaseActivity {

    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    MatchCenterPresenter matchCenterPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;

    MomLeaderBoardAdapter adapter;

    /**
     * The extra key "total" must match the key that getTotal reads.
     */
    public static Intent getCallingIntent(@NonNull Context context, int total) {
        Intent intent = new Intent(context, MomResultActivity.class);
        intent.putExtra("total", total);
        return intent;
    }

    private Integer getTotal() {
        // Bundle.getInt gives 0 if the bundle has no "total" key, and the result is autoboxed to
        // Integer.
        return getIntent().getExtras().getInt("total");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        setUpToolbar();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        adapter = new MomLeaderBoardAdapter(this, matchCenterPresenter.getMomLeaderBoard(), getTotal());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same grid_1 spacing is used between items, through the decoration, and as padding
        // around the list, so the edges and the gaps match.
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_1);
        recyclerView.addItemDecoration(new EqualSpaceItemDecoration(spacing));
        recyclerView.setPadding(spacing, spacing, spacing, spacing);
        recyclerView.setAdapter(adapter);
    }

    private void setUpToolbar() {
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            Drawable drawable = AppFontUtil.getDrawable(
                    this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon)
            );

            // When the BLACKBURN flavor value equals "stratford" ignoring case, the back arrow is
            // the back_button image for both states. Otherwise it is the icon-font drawable built
            // above.
            if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {
                Drawable backButton = getDrawable(
                        ContextCompat.getDrawable(this, R.drawable.back_button),
                        ContextCompat.getDrawable(this, R.drawable.back_button)
                );
                actionBar.setHomeAsUpIndicator(backButton);
            } else {
                actionBar.setHomeAsUpIndicator(drawable);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Blanks the default toolbar title so that only the custom toolbarTitle view shows text.
        setTitle("");

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        String title = "Player of the Match";
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }
        if (!TextUtils.isEmpty(title)) {
            toolbarTitleView.setText(title);
        }
    }

    /**
     * StateListDrawable uses the first state set that matches, in the order the states were added.
     * A selected or pressed view gets iconHi, and any other state falls through to the WILD_CARD
     * entry and gets iconLo. Adding the wildcard earlier would make it match every state and hide
     * iconHi.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, iconHi);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }

    private void onAdapterDataChanged(Low6LeaderBoardAdapter adapter) {
        boolean isEmptyViewVisible = (adapter.getItemCount() == 0);
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmptyViewVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity subcomponent from the app component with this activity's module, and
        // fills the @Inject fields.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_mom_result;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        spinnerLoading.dismiss();
    }
}
