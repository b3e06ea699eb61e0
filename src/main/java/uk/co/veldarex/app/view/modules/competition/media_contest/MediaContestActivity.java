/*
 * Shows one media contest as a three-column grid of choices with a leaderboard, driven by
 * MediaContestPresenter through the MediaContestMvpView callbacks. onCreate builds the toolbar,
 * grid and pull-to-refresh, then attaches the presenter. Building the grid ends by asking the
 * presenter for choices, and each successful choice response pushes its lists into the adapter.
 * Adapter changes switch between the grid and an empty view with a retry button. Scrolling to the
 * end asks for the next page, tapping an item opens a preview for result, returning from it
 * redraws the grid from the presenter's current lists, and onDestroy detaches the presenter.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.decoration.EqualSpaceItemDecoration;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class MediaContestActivity extends BaseActivity
        implements MediaContestMvpView, SwipeRefreshLayout.OnRefreshListener,
        MediaContestAdapter.OnItemClickListener {

    /**
     * Intent extra keys read back by getExtraSection, getExtraTitle and getExtraDescription; the
     * section becomes the toolbar title, while title and description go to the adapter and the
     * empty view.
     */
    private static final String EXTRA_SECTION = "extraSection";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";
    /**
     * Request code for the preview screen; onActivityResult reloads the grid only for a result
     * carrying this code.
     */
    private static final int REQUEST_CODE = 124;

    @Inject SpinnerLoading spinnerLoading;
    @Inject MediaContestPresenter presenter;
    @Inject Navigator navigator;
    @Inject AnalyticsTracker analyticsTracker;

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyView) View emptyView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private MediaContestAdapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    /**
     * Builds the launch intent; section, title and description must be put here because the
     * getters below read them from this activity's own intent.
     */
    public static Intent getCallingIntent(@NonNull Context context, String section, String title, String description) {
        Intent intent = new Intent(context, MediaContestActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_media_contest;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Media Vote List");

        setupToolbar();

        setupRecyclerView();

        setupSwipeRefreshLayout();
    }

    /**
     * Calls getExtras() directly, so the launching intent must carry extras or this throws;
     * getExtraDescription uses getStringExtra instead, which yields null when the extra is absent.
     */
    private String getExtraSection() {
        return getIntent().getExtras().getString(EXTRA_SECTION);
    }

    private String getExtraTitle() {
        return getIntent().getExtras().getString(EXTRA_TITLE);
    }

    private String getExtraDescription() {
        return getIntent().getStringExtra(EXTRA_DESCRIPTION);
    }

    private void setupRecyclerView() {
        // The adapter starts with the choice and leaderboard lists the presenter returns at this
        // moment, before any new response arrives.
        adapter = new MediaContestAdapter(this,
                getExtraTitle(), getExtraDescription(),
                presenter.getChoiceResults(), presenter.getLeaderboardResult(),
                this);
        // Three columns; with the lookup below, a view-type-1 item fills a whole row, so one
        // type-1 item followed by seven others lays out as one full row, two rows of three and a
        // row of one.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int size = 1;
                switch (adapter.getItemViewType(position)) {
                    // view type 1 spans all three columns
                    case 1:
                        size = 3;
                        break;
                }
                return size;
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_2);
        recyclerView.addItemDecoration(new EqualSpaceItemDecoration(spacing));

        recyclerView.setAdapter(adapter);

        // Paging trigger: every scroll callback that finds the end of the list on screen calls
        // requestNextChoices, so several calls can happen while the user keeps scrolling at the
        // bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLastVisible()) {
                    presenter.requestNextChoices();
                }
            }
        });

        final TextView title = ButterKnife.findById(emptyView, R.id.emptyTitle);
        title.setText(getExtraTitle());

        final TextView subtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        // Fills the format argument of the error string with the contest title, formatted with the
        // English locale.
        subtitle.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getExtraTitle()));
        subtitle.setVisibility(View.VISIBLE);

        final View button = ButterKnife.findById(emptyView, R.id.button_retry);
        // Retry passes true to request, whereas pull-to-refresh in onRefresh passes false.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.request(true);
            }
        });

        // Reuses the success callback with the presenter's current result, so building the grid
        // ends by requesting the first page of choices.
        onMediaContestSuccessful(getExtraTitle(), getExtraDescription(),
                presenter.getResult());
    }

    private void setupSwipeRefreshLayout() {
        int color = ContextCompat.getColor(this, R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void onAdapterDataChanged(MediaContestAdapter adapter) {
        // The empty view shows only when getRealItemCount is zero, and the grid is hidden in
        // exactly that case, so one of the two is visible at any time.
        final boolean emptyViewVisible = adapter.getRealItemCount() == 0;
        emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
    }

    private void setupToolbar() {
        final Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final Drawable backArrowDrawable = AppFontUtil.getDrawable(this,
                    AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon)
            );
            getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final TextView toolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitle.setText(getExtraSection());
        // setLetterSpacing exists only from Lollipop (API 21), so older devices keep the default
        // spacing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitle.setLetterSpacing(0.2f);
        }

        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            final Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitle.setTypeface(typeface);
        }

        // Blanks the action bar's own title so that only the custom toolbarTitle view shows the
        // section name.
        setTitle("");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back button, closing this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showLoading() {
        spinnerLoading.show();
    }

    @Override public void hideLoading() {
        // Stops the pull-to-refresh animation as well as the spinner, so one call ends either kind
        // of loading indicator.
        swipeRefreshLayout.setRefreshing(false);
        spinnerLoading.dismiss();
    }

    @Override public void onError(@Nullable Throwable throwable) {
        // Re-runs the empty-versus-grid check so a failed load with no items leaves the retry view
        // showing; adapter is null only before setupRecyclerView has run.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        // A null throwable changes only the layout; otherwise its localized message is shown in a
        // cancelable dialog with a single OK button.
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onMediaContestSuccessful(String title, String description,
                                         MediaContestItem item) {
        // The arguments are ignored; any contest success simply asks the presenter for choices
        // with false.
        presenter.requestChoices(false);
    }

    @Override
    public void onMediaContestChoiceSuccessful(String title, String description,
                                               MediaContestItem item,
                                               List<MediaContestChoiceItem> items,
                                               List<MediaContestLeaderboardItem> leaderBoardItems) {
        // The observer is created and registered once, guarded by dataObserver being null, so
        // repeated responses do not stack observers. It overrides only onChanged, so only
        // whole-data-set notifications re-run the visibility check, not item-range ones.
        if (adapter != null) {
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
            // Visibility is checked against the adapter's contents before updateItems; the new
            // contents are reflected only if updateItems raises onChanged.
            onAdapterDataChanged(adapter);

            adapter.updateItems(items, leaderBoardItems);
        }
    }

    @Override
    public void onAddMediaContestVoteSuccessful() {

    }

    @Override
    public void onDeleteMediaContestVoteSuccessful() {

    }

    @Override public void onRefresh() {
        presenter.request(false);
    }

    @Override
    public void onItemClicked(int position, View v, long itemId,
                                          String user, String caption, String dateFormatted,
                                          String thumbnailUrl, String videoUrl, String imageUrl) {
        // Opens the preview for result with REQUEST_CODE, so coming back reaches onActivityResult
        // and redraws the grid.
        navigator.navigateToBestDressedPreviewView(this, REQUEST_CODE,
                itemId, user, caption, dateFormatted, thumbnailUrl, videoUrl, imageUrl);

        analyticsTracker.logViewedContent(String.valueOf(itemId), "Media Vote Preview");
    }

    /**
     * True when the last adapter position is on screen, that is, first visible position plus
     * visible child count reaches the item count: first 21 with 9 children out of 30 items gives
     * 30 >= 30. Relies on the GridLayoutManager set in setupRecyclerView.
     */
    private boolean isLastVisible() {
        boolean lastItem = false;
        if (recyclerView != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int visible = layoutManager.getChildCount();
            int total = layoutManager.getItemCount();
            int pastVisible = layoutManager.findFirstVisibleItemPosition();
            if (visible + pastVisible >= total) {
                lastItem = true;
            }
        }

        return lastItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                // Runs for any result code, including a cancelled preview, and redraws from the
                // presenter's current choice and leaderboard lists.
                if (adapter != null) {
                    adapter.updateItems(presenter.getChoiceResults(), presenter.getLeaderboardResult());
                }
                break;
        }
    }

}
