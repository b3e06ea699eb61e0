/*
 * Shows a paged grid of TV streams for the category named by the intent's title extra, and opens a
 * chosen stream in the video view. onCreate attaches the screen to the presenter and asks it for
 * the first page. The presenter answers through the TvMvpView callbacks: onTvListSuccess rebuilds
 * the grid, onTvStreamSuccess navigates to the stream URL, and onError toggles the empty view and
 * shows a dialog. Adapter clicks go back to the presenter: an item click requests a stream, and
 * next or previous requests another page for the same title. The view is detached in onDestroy.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.db.models.TvItem;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.TvMvpView;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class BctvListActivity extends BaseActivity implements TvMvpView, BctvListAdapter.OnItemClickListener {

    private static final String EXTRA_TITLE = "extraTitle";
    private static final int VIEW_TYPE_ROW = 0;
    private static final String TAG = BctvListActivity.class.getSimpleName();
    private static final int VIEW_TYPE_FOOTER = 2;
    @Inject BristolTVPresenter bristolTVPresenter;
    @Inject SpinnerLoading spinnerLoading;
    @Inject Navigator navigator;
    private BctvListAdapter bctvListAdapter;
    /**
     * Page requested in onCreate and by the empty view's retry button. This class never reassigns
     * it, so both always ask for page 1.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Creates an intent for BctvListActivity
     * carrying the title of the list to show.
     */
    public static Intent getCallingIntent(@NonNull Context context, String title){
        Intent intent = new Intent(context, BctvListActivity.class);
        // An empty or null title is not stored, so getExtraTitle returns null for that screen.
        if (!TextUtils.isEmpty(title)){
            intent.putExtra(EXTRA_TITLE, title);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching comes before the API call so the presenter has a view to deliver results to.
        // The injected fields (see setupActivityComponent) must already be set when this runs.
        bristolTVPresenter.attachView(this);
        bristolTVPresenter.performApiCall(getExtraTitle(),page);
        setUpView();

    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_bctv_list;
    }

    private void setUpView(){
        setupToolbar();
    }


    /**
     * Shows the loader
     */
    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    /**
     * Hides the loader
     */
    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    /**
     * @param tvStreamItems sets up the recycler view using a
     * {@link GridLayoutManager} and an adapter for the given
     * {@link BctvCategoryListResult}, and prepares the empty view.
     */


    private void setUpRecyclerView(BctvCategoryListResult tvStreamItems){
        // Two columns. The span lookup below decides how many of them each position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes one column, so two such items share a row. The footer (type 2)
                // and any other type take both columns, a full row.
                switch (bctvListAdapter.getItemViewType(position)) {
                    case 1: {
                        return 1;
                    }
                    case VIEW_TYPE_FOOTER: {
                        return 2;
                    }
                    default: {
                        return 2;
                    }
                }
            }
        });
        // A new adapter is built for every successful page result. It gets that result's page
        // number, total pages and streams, with this activity passed as context and click
        // listener.
        bctvListAdapter = new BctvListAdapter(
                this, this,
                tvStreamItems.getPage(),
                tvStreamItems.getTotalPages(),
                tvStreamItems.getData().getStreams(),
                this

        );
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(bctvListAdapter);

        // The empty view's texts and retry listener are set only here. Before the first successful
        // list load, they keep whatever the layout holds.
        TextView title = ButterKnife.findById(emptyView, R.id.emptyTitle);
        title.setText(getExtraTitle());

        TextView subtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        subtitle.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getExtraTitle()));
        subtitle.setVisibility(View.VISIBLE);

        // Retry requests page again, which is page 1, not the page currently shown.
        ButterKnife.findById(emptyView, R.id.button_retry).setOnClickListener(v -> {
            bristolTVPresenter.performApiCall(getExtraTitle(),page);
        });

    }

    /**
     * Returns null when the extra is missing, for example when getCallingIntent got an empty
     * title.
     */
    private String getStringExtra(String name) {
        if (getIntent().hasExtra(name)) {
            return getIntent().getStringExtra(name);
        }
        return null;
    }

    public String getExtraTitle() {
        return getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bristolTVPresenter.detachView();
    }


    /**
     * Sets up the custom toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(ButterKnife.findById(this, R.id.toolbar));
        final ActionBar ab = getSupportActionBar();

        if (ab != null) {
            // The back arrow is built from two font glyphs, tinted with colorIcon, and replaces
            // the default up indicator.
            final Drawable navigationIcon = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        TextView nativeToolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        nativeToolbarTitle.setText(getExtraTitle());
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            nativeToolbarTitle.setLetterSpacing(0.2f);
        }

        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            Typeface type = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            nativeToolbarTitle.setTypeface(type);
        }

        // Empties the activity title so the action bar does not show its own title next to the
        // custom toolbarTitle text.
        setTitle("");
    }

    /**
     * Handles the toolbar action clicks
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onTvSuccess(TvItem tvItem) {

    }

    /**
     * On error shows the error dialog
     */
    @Override
    public void onError(@Nullable Throwable throwable) {
        // The adapter exists only after at least one successful list load. Before that, an error
        // leaves the visibility of the empty view and the grid as they were.
        if (bctvListAdapter != null){
            onAdapterDataChanged(bctvListAdapter);
        }
        // A null throwable skips the dialog, so only the empty-view toggle above can happen.
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, i) -> dialog.dismiss())
                    .show();
        }
    }

    private void onAdapterDataChanged(BctvListAdapter bctvListAdapter){
        // With zero real items, the empty view is shown and the grid hidden; with one or more, the
        // reverse.
        final boolean isEmptyViewVisible = bctvListAdapter.getRealItemCount() == 0;
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTvStreamSuccess(String url) {
            // Receives the stream URL requested in onTvItemClicked and opens it in the video view.
            navigator.navigateToVideoView(this, url);
    }

    @Override
    public void onTvListSuccess(BctvCategoryListResult tvStreamItems) {
        // Every successful page result replaces the grid's adapter and layout manager.
        setUpRecyclerView(tvStreamItems);
    }

    @Override
    public void onLiveStreamSuccess(String id) {

    }

    @Override
    public void onStartSession(String authenticationToken) {

    }

    @Override
    public void onKSession(String kSession, String customerId, String entryId) {

    }

    @Override
    public void onNoSubscription(String errorMessage) {

    }

    @Override
    public void onSessionSuccess() {

    }

    @Override
    public void onIncorrectCredentials() {

    }

    @Override
    public void onSetSession() {

    }

    @Override
    public void unAuthenticated() {

    }

    @Override
    public void onKsessionJwt(String accessToken) {

    }

    @Override
    public void onTvItemClicked(String identifier, String sessionID) {
        // Asks the presenter for the clicked item's stream. A successful answer arrives in
        // onTvStreamSuccess, which opens the URL.
        bristolTVPresenter.requestTvStream(identifier, sessionID);
    }

    @Override
    public void onNextClicked(int pageNumber) {
        Log.i(TAG, "page number is: " + pageNumber);
        // The page number comes from the adapter. The page field is not updated, so a later retry
        // still asks for page 1.
        bristolTVPresenter.performApiCall(getExtraTitle(), pageNumber);
    }

    @Override
    public void onPreviousClicked(int pageNumber) {
        bristolTVPresenter.performApiCall(getExtraTitle(), pageNumber);
    }
}
