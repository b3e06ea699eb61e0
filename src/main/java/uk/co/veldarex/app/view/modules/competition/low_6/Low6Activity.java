/*
 * Runs a competition screen where the user picks one horse per race. A three-column grid shows the
 * race at adapterIndex, with previous, next and submit actions, and the activity talks to
 * Low6Presenter through the Low6MvpView callbacks. Picks are stored in low6Model, one entry per
 * race id. updateAdapter pulls the race's subtitle, footer type and results from the presenter by
 * index and restores the stored pick for that race. The presenter is attached after the views are
 * built and detached in onDestroy. After a successful submit, a result dialog can be saved to the
 * gallery once storage permission is granted.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.api.models.Low6Model;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.decoration.EqualSpaceItemDecoration;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Acts as the presenter's view, the swipe refresh listener and the adapter's click listener, so
 * every user action and every result passes through this one activity.
 */
public class Low6Activity extends BaseActivity implements Low6MvpView, SwipeRefreshLayout.OnRefreshListener, Low6Adapter.OnItemClickListener {

    /**
     * Intent extra keys: the section fills the toolbar title, the title and description go to the
     * adapter, and the title also fills the empty view.
     */
    private static final String EXTRA_SECTION = "extraSection";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    Low6Presenter presenter;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    SpinnerLoading spinnerLoading;

    private Low6Adapter adapter;
    /**
     * Picks made so far; saveItemId keeps at most one entry per race id, and the whole model is
     * sent on submit.
     */
    private Low6Model low6Model;
    /**
     * Index of the race on screen, passed to every presenter getter; it starts at 0 and moves by
     * one on previous and next.
     */
    private int adapterIndex;
    private long selectedId;

    /**
     * Builds the launch intent; getExtraSection, getExtraTitle and getExtraDescription read these
     * same keys back.
     */
    public static Intent getCallingIntent(@NonNull Context context, String section, String title, String description) {
        Intent intent = new Intent(context, Low6Activity.class);
        intent.putExtra(EXTRA_SECTION, section);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        return intent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_low6;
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
        // The views and adapter are built before attachView, so any presenter callback finds the
        // adapter already in place.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Low 6");
        // A new model on every creation, so picks are not carried over when the activity is
        // recreated.
        low6Model = new Low6Model();
        setupToolbar();
        setupRecyclerView();
        setupSwipeRefreshLayout();
    }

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
        adapter = new Low6Adapter(this, getExtraTitle(), getExtraDescription(), this);
        // Three columns: the lookup below gives view types 1 and 2 all three spans, and any other
        // type takes one cell, so those items sit three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(adapter.getItemViewType(position) ) {
                    case 1:
                    case 2:
                        return 3; // full width
                    default:
                        return 1; // single column
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The grid_2 dimension is used for both the item decoration and the list padding.
        int mSpacing = getResources().getDimensionPixelSize(R.dimen.grid_2);
        recyclerView.addItemDecoration(new EqualSpaceItemDecoration(mSpacing));

        // Override default padding if Stratford
        if ("stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            // Taken when any listed flavor's value equals "stratford", ignoring case; only bottom
            // padding is set then, otherwise all four sides get mSpacing.
            recyclerView.setPadding(0, 0, 0, mSpacing);
        }
        else {
            recyclerView.setPadding(mSpacing, mSpacing, mSpacing, mSpacing);
        }
        recyclerView.setAdapter(adapter);

        // Setup empty view
        TextView emptyTitle = ButterKnife.findById(emptyView, R.id.emptyTitle);
        emptyTitle.setText(getExtraTitle());
        TextView errorSubtitle = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        // The title extra is formatted into the error_feed_s string with a fixed English locale.
        errorSubtitle.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getExtraTitle()));
        errorSubtitle.setVisibility(View.VISIBLE);
        ButterKnife.findById(emptyView, R.id.button_retry)
                .setOnClickListener(v -> presenter.request(true));
        // Start on the first race; updateAdapter must come after the adapter is created because it
        // writes into it.
        adapterIndex = 0;
        updateAdapter();
    }

    /**
     * Fills the adapter for the race at adapterIndex from presenter data and passes the horse id
     * saved for that race, or null if none, so returning to a race shows its earlier pick;
     * onLow6Successful notifies the adapter separately.
     */
    private void updateAdapter() {
        int index = adapterIndex;
        Long raceId = presenter.getRaceId(index);
        adapter.updateItems(
                presenter.getSubtitle(index),
                presenter.getFooterType(index),
                raceId,
                getHorseId(raceId),
                presenter.getHorseResults(index));
    }

    private void setupSwipeRefreshLayout() {
        int colorRefresh = ContextCompat.getColor(this, R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(colorRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A real item count of 0 shows the empty view with its retry button and hides the list; any
     * other count does the reverse.
     */
    private void onAdapterDataChanged(Low6Adapter adapter) {
        // Checks if showed empty view
        boolean showEmptyView = adapter.getRealItemCount() == 0;
        emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back arrow is drawn from the app's icon font pair and tinted with colorIcon.
            Drawable arrowBack = AppFontUtil.getDrawable(this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(arrowBack);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        // The toolbar text comes from the section extra, not from the title extra.
        toolbarTitle.setText(getExtraSection());

        // setLetterSpacing exists only from Lollipop, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitle.setLetterSpacing(.2f);
        }

        // Check if need to change font
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            // Applied only when the BRISTOL flavor's value equals "stratford", ignoring case; the
            // asset path is read from a string resource.
            Typeface customFont = Typeface.createFromAsset(this.getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitle.setTypeface(customFont);
        }

        // Clears the built-in title so that only toolbarTitle shows text.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow, acts like back; any other item returns the superclass result.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /* Callback */

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        // Stops both indicators, because loading may have started from a swipe or from the
        // spinner.
        swipeRefreshLayout.setRefreshing(false);
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // A null throwable only updates empty-view visibility; a non-null one also shows its
        // localized message in a dialog that can be cancelled.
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
    public void onLow6Successful(String title, String description, Low6Item item, List<Low6Presenter.LeaderBoard> items) {
        if (adapter != null) {
            // The arguments are not read: the screen is rebuilt from presenter state at
            // adapterIndex, then visibility is updated and the adapter is notified.
            updateAdapter();
            onAdapterDataChanged(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPostLow6Successful(String result) {
        // The dialog cannot be cancelled, so the user must choose: Dismiss closes it and leaves
        // the screen, while Save asks for storage permission and passes this dialog on to be
        // saved.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_taking_part)
                .setMessage(result)
                .setCancelable(false)
                .setPositiveButton(R.string.action_dismiss, (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                })
                .setNegativeButton(R.string.action_save, (dialog, which) -> askStoragePermission(dialog))
                .show();
    }

    private void askStoragePermission(DialogInterface dialog) {
        // The permission result arrives in the subscribe callback.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If granted, the presenter saves the dialog; if denied, a rationale dialog
                    // offers to ask again.
                    if (granted) presenter.saveDialogToGallery(dialog);
                    else showStorageMissingPermissionError(dialog);
                });
    }

    private void showStorageMissingPermissionError(DialogInterface callerDialog) {
        new AppDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_rationale_storage_images)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK asks again for the same caller dialog only while the activity is not
                    // finishing; cancel closes both dialogs and leaves the screen.
                    if (!isFinishing()) {
                        dialog.dismiss();
                        askStoragePermission(callerDialog);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    callerDialog.dismiss();
                    onBackPressed();
                })
                .show();

    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIds) {
        // Event ids lead straight to the race card request, whose result callback below does
        // nothing.
        presenter.requestRaceCards(eventIds);
    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> eventRacesItems) {
        // no-op
    }

    /* Listener */

    @Override
    public void onRefresh() {
        // Swipe refresh calls request(false), while the retry button calls request(true).
        presenter.request(false);
    }

    @Override
    public void onPreviousButtonClicked(long raceId) {
        // Steps back one race without saving the current selection, unlike next.
        adapterIndex--;
        updateAdapter();
    }

    @Override
    public void onNextButtonClicked(long raceId, Long horseId, String horseName) {
        // The pick is saved before moving on, so updateAdapter can restore it if the user returns.
        saveItemId(raceId, horseId, horseName);
        adapterIndex++;
        updateAdapter();
    }

    @Override
    public void onSubmitButtonClicked(long raceId, Long horseId, String horseName) {
        // Saves the pick on the current race, then sends every saved entry at once.
        saveItemId(raceId, horseId, horseName);
        presenter.sendLow6(low6Model);
    }

    @Override
    public void onImageSavedSuccessfully() {
        // The dialog is built inside runOnUiThread so it is created on the UI thread even if this
        // callback arrives on another thread; OK then leaves the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AppDialog.Builder(Low6Activity.this)
                        .setTitle(R.string.dialog_title_photo_saved)
                        .setMessage(R.string.dialog_content_photo_saved_picks)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                            dialog1.dismiss();
                            onBackPressed();
                        })
                        .show();
            }
        });
    }

    @Override
    public void onItemClicked(long raceId, Long horseId, String horseName) {
        saveItemId(raceId, horseId, horseName);
        // Right after saving, getHorseId returns the horse just stored, and the adapter marks it
        // as selected.
        adapter.setSelected(getHorseId(raceId));
    }

    /**
     * Scans low6Model linearly and returns the first matching entry's horse id. Example: with
     * entries (10, horse 5) and (11, horse 7), race 11 gives 7; race 12, a null raceId or an empty
     * list gives null.
     */
    private Long getHorseId(Long raceId) {
        if (raceId != null && !low6Model.getEntries().isEmpty()) {
            for (Low6Model.Low6ItemModel item : low6Model.getEntries()) {
                if (item.getRaceId().equals(raceId)) {
                    return item.getHorseId();
                }
            }
        }
        return null;
    }

    /**
     * Removes any entry for the same race, then appends the new one, keeping one entry per race.
     * Example: picking horse 7 and then horse 9 in race 11 leaves only (11, 9), now at the end of
     * the list.
     */
    private void saveItemId(long raceId, Long horseId, String horseName) {
        if (!low6Model.getEntries().isEmpty()) {
            for (Low6Model.Low6ItemModel item : low6Model.getEntries()) {
                if (item.getRaceId().equals(raceId)) {
                    low6Model.getEntries().remove(item);
                    // Breaking right after the removal ends the loop, so iteration never continues
                    // over the changed list.
                    break;
                }
            }
        }
        low6Model.getEntries().add(new Low6Model.Low6ItemModel(raceId, horseId, horseName));
    }

}
