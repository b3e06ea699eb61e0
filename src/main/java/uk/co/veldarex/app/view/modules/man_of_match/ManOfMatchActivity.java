/*
 * Lets the user pick one player and vote for them as man of the match. Callers build the launch
 * intent with getCallingIntent. onCreate attaches both presenters and then fills a three-column
 * grid from the first entry of the match-centre presenter's MOTM items. Tapping a player stores
 * its id, and confirming the vote sends that id to the MOTM presenter. Dismissing the success
 * dialog starts a chain of calls: match stats are reloaded, then the star contest is fetched
 * again, and finally this screen and the match centre are closed and a new match centre is opened.
 */
package uk.co.veldarex.app.view.modules.man_of_match;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmMvpView;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.decoration.EqualSpaceItemDecoration;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * The activity is its own adapter click listener and the view for both presenters, so all of their
 * callbacks land here.
 */
public class ManOfMatchActivity extends BaseActivity implements MomAdapter.OnItemClickListener, MotmMvpView, MatchCenterMvpView {

    public static final String TAG = ManOfMatchActivity.class.getSimpleName();
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";
    private static final String EXTRA_SUMMARY = "summary";
    /**
     * The match id is stored and read back as a String, unlike the Integer field below.
     */
    private static final String MATCH_ID = "matchID";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setUpRecyclerView; the grid's span lookup reads it on every layout pass.
     */
    MomAdapter adapter;
    
    /**
     * onCreate uses these fields right after super.onCreate, so the injection done in
     * setupActivityComponent must already have run.
     */
    @Inject 
    MotmPresenter motmPresenter;

    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    MatchCenterPresenter matchCenterPresenter;
    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    Navigator navigator;

    /**
     * Holds the id from the last player tap and is what gets voted for. It stays null until a
     * player is tapped.
     */
    Integer matchID;

    public static Intent getCallingIntent(@NonNull Context context, String extraTitle, String motmSummary, String motmDescription, String matchID) {
        Intent callingIntent = new Intent(context, ManOfMatchActivity.class);
        callingIntent.putExtra(EXTRA_TITLE,extraTitle);
        callingIntent.putExtra(EXTRA_SUMMARY,motmSummary);
        callingIntent.putExtra(EXTRA_DESCRIPTION,motmDescription);
        callingIntent.putExtra(MATCH_ID, matchID);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Both presenters are attached before setUpView because building the grid reads
            // matchCenterPresenter's items.
            matchCenterPresenter.attachView(this);
            motmPresenter.attachView(this);
        setUpView();
    }

    private void setUpView() {
        setUpToolbar();
        setUpRecyclerView();

    }

    private String getExtraSummary(){
        // getExtras() is null for an intent with no extras, so this reader needs an intent built
        // by getCallingIntent. The getStringExtra readers below return null instead.
        return getIntent().getExtras().getString(EXTRA_SUMMARY);
    }
    private String getExtraTitle(){
        return getIntent().getExtras().getString(EXTRA_TITLE);
    }
    private String getExtraDescription(){
        return getIntent().getStringExtra(EXTRA_DESCRIPTION);
    }

    private String geMatchID(){
        return getIntent().getStringExtra(MATCH_ID);
    }

    private void setUpToolbar(){
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable icon = AppFontUtil.
                    getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                            ContextCompat.getColor(this, R.color.colorIcon));
            // Only when this flavour comparison matches is the back_button drawable used for every
            // state; otherwise the tinted font icon is used.
            if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {

                Drawable mDrawable = getDrawable(ContextCompat.getDrawable(this, R.drawable.back_button),
                        ContextCompat.getDrawable(this, R.drawable.back_button));
                actionBar.setHomeAsUpIndicator(mDrawable);
            }else {
                actionBar.setHomeAsUpIndicator(icon);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
        TextView toolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        // setLetterSpacing is available only from API 21, so older devices keep normal spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbarTitle.setLetterSpacing(0.2f);
        }
        // The literal is never empty, so the title always reads "Vote Now".
        if (!TextUtils.isEmpty("Vote Now")) {
            toolbarTitle.setText("Vote Now");
        }
    }

    private void setUpRecyclerView() {

       // Only the first MOTM item's star list is shown, and get(0) throws if the presenter holds
       // no items, so that data must be loaded before this screen opens.
       adapter = new MomAdapter(this,getExtraTitle(),getExtraSummary(),getExtraDescription(), matchCenterPresenter.getMomItems().get(0).getStarItems(), this);
        // With three spans per row, items of types 1 and 2 take a whole row while other items sit
        // three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 1 and 2 span the full row
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 2:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // The same grid_2 pixel value sets both the spacing between items and the container
        // padding.
        int padding = getResources().getDimensionPixelSize(R.dimen.grid_2);
        recyclerView.addItemDecoration(new EqualSpaceItemDecoration(padding));
        // The listed flavours get bottom padding only; every other flavour gets equal padding on
        // all four sides.
        if("stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            recyclerView.setPadding(0, 0, 0, padding);
        }else{
            recyclerView.setPadding(padding, padding, padding, padding);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * A StateListDrawable uses the first matching state in insertion order. Selected or pressed
     * therefore shows iconHi, and the wildcard goes last as the fallback, because placed first it
     * would match every state.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, iconHi);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }


    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity-scoped subcomponent around this activity and fills the @Inject
        // fields.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_man_of_match;
    }

    @Override
    public void showLoading() {
        // On top of the base behaviour, the injected spinner is shown, and hideLoading dismisses
        // it again.
        super.showLoading();
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        spinnerLoading.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        switch (item.getItemId()) {
            case android.R.id.home:
                isHandled = true;
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public void onItemClicked(Integer Id) {
        // Marks the tapped player in the grid and remembers its id; a later tap replaces both.
        adapter.setSelected(Id);
        matchID = Id;
    }

    @Override
    public void onVote() {

        // Voting needs a confirmation: cancel only closes the dialog, while OK dismisses it and
        // sends the vote.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_notice)
                .setMessage("Are you sure you wish to vote this player man on the match?")
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    onVotePlayerOfMatch((Dialog) dialog);
                })

                .show();
    }

    public void onVoteSuccessDismiss(Dialog dialog) {
        dialog.cancel();
        // Reloads match stats for the launching match. Its success callback, onMatchInfoSuccess,
        // continues the refresh.
        matchCenterPresenter.performApiCall(getUrlEndPoint(geMatchID()));
    }

    @Override
    public void onMatchInfoSuccess() {
        // The cached MOTM data is cleared before it is fetched again. For match id "123" the
        // request path is "/api/star-contests/by-feed-id/123?includes=leaderboard".
        matchCenterPresenter.clearMOTMData();
        motmPresenter.getManOfTheMatch(String.format("/api/star-contests/by-feed-id/%s?includes=leaderboard",geMatchID()));
    }

    @Override
    public void onMomSuccess(String motmTitle, String motmSummary, String motmDescription, boolean active) {
        // Both this screen and the open match centre (when its static reference is set) are
        // finished, and a new match centre is opened with the refreshed data.
        finish();
        if (MatchCenterActivity.fa != null) {
            MatchCenterActivity.fa.finish();
        }
        navigator.navigateToMatchCenter(this);
    }



    @Override
    public void onStatsNotAvailabke() {

    }

    private String getUrlEndPoint(String matchID) {
        // For match id "123" this gives "matchstats/<auth_key resource>/123?_fmt=json&_rt=c".
        return String.format("matchstats/%s/%s?_fmt=json&_rt=c", getResources().getString(R.string.auth_key), matchID);
    }

    @Override
    public void onCommentarySuccess(List<Messages> messages) {

    }

    public void onVotePlayerOfMatch(Dialog dialog) {
        dialog.dismiss();
        // Sends the id of the last tapped player; this is the Integer field, not the match id from
        // the intent.
        motmPresenter.voteManOfTheMatch(matchID);
    }

    @Override
    public void onError(@Nullable Throwable cause) {
        // A null cause shows nothing; otherwise the error's localized message is shown in a
        // dismissible dialog.
        if (cause != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(cause.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    private void displayAlreadyEnteredDialog() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_notice)
                .setMessage("You can only vote once in this competition")
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();

                })
                .show();
    }

    @Override
    public void onVoteSuccess() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_taking_part)
                .setMessage(R.string.vote_submitted_message)
                .setCancelable(false)
                .setPositiveButton(R.string.action_dismiss, (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed here and then cancelled again inside
                    // onVoteSuccessDismiss before the stats request goes out.
                    onVoteSuccessDismiss((Dialog) dialog);
                })
                .show();
    }


}
