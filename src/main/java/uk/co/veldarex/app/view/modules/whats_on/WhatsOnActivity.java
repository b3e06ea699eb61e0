/*
 * Shows a pull-to-refresh, endlessly scrolling list of what's-on items and a detail screen for the
 * tapped one, all through a presenter that fetches the data and calls back into this view.
 * onCreate builds the toolbar, refresh layout and list first, then attaches the presenter, clears
 * its data and requests a first load. The adapter reads presenter.getRealmResults() directly with
 * auto-update on, so the presenter's results and this screen share one live collection. Success
 * and error callbacks stop the refresh spinner and decide whether the list or the empty view with
 * its retry button is shown. Scrolling to the end asks the presenter for the next page.
 */
package uk.co.veldarex.app.view.modules.whats_on;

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
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnMvpView;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class WhatsOnActivity extends BaseActivity implements WhatsOnMvpView, WhatsOnAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These four are assigned by WhatsOnActivity_MembersInjector when setupActivityComponent calls
     * inject(this) on the component.
     */
    @Inject Navigator navigator;
    @Inject WhatsOnPresenter presenter;
    @Inject SpinnerLoading spinnerLoading;
    @Inject AnalyticsTracker analyticsTracker;

    @BindView(R.id.emptyView) View emptyView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null if the layout has no recyclerView, because setupRecyclerView is guarded, so the
     * callbacks check it before use.
     */
    private WhatsOnAdapter adapter;
    /**
     * Created and registered only on the first successful load; the null check keeps later
     * successes from registering a second observer that would toggle the empty view twice per
     * change.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    /**
     * Plain explicit intent with no extras; this screen needs no arguments to start.
     */
    @NonNull
    public static Intent getCallingIntent(@NonNull final Context context) {
        return new Intent(context, WhatsOnActivity.class);
    }

    @Override protected void setupActivityComponent(@NonNull final ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override protected int getActivityLayoutRes() {
        return R.layout.activity_whats_on;
    }

    /**
     * setupView runs before attachView because setupRecyclerView hands presenter.getRealmResults()
     * to the adapter; clearData then empties the shared results before request(true) fetches a
     * fresh first page.
     */
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        presenter.attachView(this);
        presenter.clearData();
        presenter.request(true);
    }

    /**
     * Clearing before detaching empties the shared results, and detaching stops the presenter from
     * calling back into a destroyed view.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.clearData();
        presenter.detachView();
    }

    private void setupView() {
        setupSwipeRefreshLayout();
        setupToolbar();
        setupRecyclerView();
    }

    /**
     * The title is moved into the custom toolbarTitle view and then blanked with setTitle("") so
     * the action bar does not draw it a second time; the home indicator is a font icon tinted with
     * colorIcon.
     */
    private void setupToolbar() {
        final Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final TextView toolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitle.setText(getTitle());
        // setLetterSpacing exists only from API 21, so older devices keep default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitle.setLetterSpacing(0.2f);
        }
        setTitle("");
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button; all other items go to the
     * default handling.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isOptionsItemSelected;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            isOptionsItemSelected = true;
        } else {
            isOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return isOptionsItemSelected;
    }

    /**
     * This activity is the refresh listener, so a pull lands in onRefresh.
     */
    private void setupSwipeRefreshLayout() {
        final int refreshColor = ContextCompat.getColor(this, R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(refreshColor);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        if (recyclerView != null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new WhatsOnAdapter(this, presenter.getRealmResults(), true, this);
            recyclerView.setAdapter(adapter);
            // onScrolled fires on every scroll event, so requestNext can be called many times in a
            // row while the last row stays in view.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isLastVisible()) {
                        presenter.requestNext();
                    }
                }
            });

            final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line));
            recyclerView.addItemDecoration(itemDecoration);

            // The empty view reuses the activity title and the blurb; its retry button repeats the
            // same request(true) call made in onCreate.
            final TextView emptyTitle = ButterKnife.findById(emptyView, R.id.emptyTitle);
            emptyTitle.setText(getTitle());

            final TextView emptySubtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
            emptySubtitle.setText(getString(R.string.eds_whats_on_blurb));
            emptySubtitle.setVisibility(View.VISIBLE);

            ButterKnife.findById(emptyView, R.id.button_retry).setOnClickListener(onRetryClicked -> presenter.request(true));
        }
    }

    /**
     * Exactly one of the two views is visible: an item count of 0 shows the empty view and hides
     * the list, and any other count does the reverse.
     */
    private void onAdapterDataChanged(@NonNull final WhatsOnAdapter adapter) {
        final boolean isEmptyViewVisible = adapter.getItemCount() == 0;
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmptyViewVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null throwable still stops the spinner and refreshes the empty view; only a non-null one
     * opens the dialog with its localized message.
     */
    @Override public void onWhatsOnError(@Nullable final Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        }
    }

    @Override public void onWhatsOnSuccessful(final RealmResults<WhatsOnItem> realmResults) {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override public void onChanged() {
                        super.onChanged();
                        onAdapterDataChanged(adapter);
                    }
                };
                adapter.registerAdapterDataObserver(dataObserver);
            }
            onAdapterDataChanged(adapter);
        }
        // An empty or null result keeps the blurb; a non-empty one replaces it with error_feed_s,
        // whose %s takes the activity title.
        if (realmResults == null || realmResults.isEmpty()) {
            final TextView emptySubtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
            emptySubtitle.setText(getString(R.string.eds_whats_on_blurb));
        } else {
            final TextView emptySubtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
            emptySubtitle.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getTitle()));
        }
    }

    /**
     * The full response is not used on this list screen.
     */
    @Override public void onWhatsOnFullSuccessful(final String jsonResponse) {
    }

    /**
     * The item's fields go straight to the detail screen, and the id, as a string, is logged with
     * a fixed content type.
     */
    @Override public void onItemClicked(final long id, final String title, final String titleDate, final String description, final String imageUrl, final String url) {
        navigator.navigateToWhatsOnFullView(this, id, title, titleDate, description, imageUrl, url);
        analyticsTracker.logViewedContent(String.valueOf(id), "What's On Detail");
    }

    /**
     * Pull-to-refresh passes false, unlike the true used by onCreate and retry.
     */
    @Override public void onRefresh() {
        if (presenter != null) {
            presenter.request(false);
        }
    }

    /**
     * Example: 5 rows on screen, first visible position 15, 20 items in total gives 5 + 15 = 20 >=
     * 20, so true. With no rows, findFirstVisibleItemPosition returns -1, so 0 + -1 >= 0 is false.
     */
    private boolean isLastVisible() {
        boolean isLastVisible = false;
        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int visibleItemCount = layoutManager.getChildCount();
            final int totalItemCount = layoutManager.getItemCount();
            final int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                isLastVisible = true;
            }
        }
        return isLastVisible;
    }

    /**
     * The presenter drives the spinner through these two calls.
     */
    @Override public void showLoading() {
        spinnerLoading.show();
    }

    @Override public void hideLoading() {
        spinnerLoading.dismiss();
    }

}
