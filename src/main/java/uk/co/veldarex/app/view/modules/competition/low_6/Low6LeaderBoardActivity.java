/*
 * Lists the Low 6 leaderboard from Low6Presenter in a RecyclerView, with pull-to-refresh, a
 * loading spinner and an empty view that carries a retry button. onCreate builds the toolbar, the
 * list and the refresh layout before attaching to the presenter, which then drives the screen
 * through the Low6MvpView callbacks. onLow6Successful passes new rows to the adapter. An observer
 * registered on the first success keeps the empty view and the list in step with the adapter's
 * item count. The other view callbacks do nothing on this screen.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.decoration.EqualSpaceItemDecoration;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class Low6LeaderBoardActivity extends BaseActivity implements Low6MvpView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Low6Presenter presenter;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyView)
    View emptyView;

    private Low6LeaderBoardAdapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    public static Intent getCallingIntent(@NonNull Context context) {
        return new Intent(context, Low6LeaderBoardActivity.class);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_low6_leaderboard;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are set up before attachView, so the adapter exists before any view callback
        // arrives.
        super.onCreate(savedInstanceState);

        setupView();

        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Low 6 Leaderboard");

        setupToolbar();
        setupRecyclerView();
        setupSwipeRefreshLayout();
    }

    private String getToolbarTitle() {
        return getString(R.string.title_activity_low6);
    }

    private void setupToolbar() {
        setSupportActionBar(ButterKnife.findById(this, R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            Drawable upIndicatorDrawable = AppFontUtil.getDrawable(
                    this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon)
            );

            getSupportActionBar().setHomeAsUpIndicator(upIndicatorDrawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(getToolbarTitle());

        // Letter spacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }

        // An empty activity title leaves only the custom toolbarTitle view showing text.
        setTitle("");
    }

    private void setupRecyclerView() {
        // The adapter starts from the presenter's leaderboard result; later rows arrive through
        // onLow6Successful.
        adapter = new Low6LeaderBoardAdapter(this, presenter.getResultLeaderBoard());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        int gridItemSize = getResources().getDimensionPixelSize(R.dimen.grid_1);
        recyclerView.addItemDecoration(new EqualSpaceItemDecoration(gridItemSize));
        // Padding on all sides equals one grid_1 unit, the same spacing the decoration puts
        // between items.
        recyclerView.setPadding(gridItemSize, gridItemSize, gridItemSize, gridItemSize);
        recyclerView.setAdapter(adapter);

        TextView emptyTitle = ButterKnife.findById(emptyView, R.id.emptyTitle);
        emptyTitle.setText(getToolbarTitle());

        TextView emptySubtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        // The subtitle is the error_feed_s format string filled with the screen title.
        emptySubtitle.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), emptyTitle.getText().toString()));
        emptySubtitle.setVisibility(View.VISIBLE);

        // Retry requests with true, while pull-to-refresh requests with false.
        ButterKnife.findById(emptyView, R.id.button_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.request(true);
            }
        });

        // The header is hidden only when the OWLERTON flavor value equals "stratford", ignoring
        // case.
        if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue()))
            header.setVisibility(View.GONE);


    }

    private void setupSwipeRefreshLayout() {
        int colorRes = R.color.colorRefresh;

        int color = ContextCompat.getColor(this, colorRes);
        swipeRefreshLayout.setColorSchemeColors(color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void onAdapterDataChanged(Low6LeaderBoardAdapter adapter) {
        // The empty view and the list are never shown together; which one shows depends only on
        // the adapter's count.
        boolean isEmptyViewVisible = adapter.getItemCount() == 0;

        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmptyViewVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected;

        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                isSelected = true;
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
        }

        return isSelected;
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh indicator, so a request started by a swipe ends its
        // animation.
        swipeRefreshLayout.setRefreshing(false);
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // Refreshes the empty state so that a failed load with no rows shows the retry view. The
        // dialog appears only when a throwable is given.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item low6Item, List<Low6Presenter.LeaderBoard> items) {
        if (adapter != null) {
            // Registered once, on the first successful load, and kept for later updates; after
            // that, each adapter change re-checks the empty view.
            if (dataObserver == null) {
                dataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        onAdapterDataChanged(adapter);
                    }
                };

                adapter.registerAdapterDataObserver(dataObserver);
            }

            // Checked right away as well as through the observer.
            onAdapterDataChanged(adapter);

            adapter.update(items);
        }
    }

    @Override
    public void onPostLow6Successful(String output) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> items) {

    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIdList) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh entry point; the spinner is stopped in hideLoading.
        presenter.request(false);
    }
}
