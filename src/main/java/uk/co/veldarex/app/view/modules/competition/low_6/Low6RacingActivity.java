/*
 * Screen where the user makes one pick per race, stepping through the races one at a time. The
 * type extra chooses a dog or a horse adapter. Picks are kept in low6Model, one entry per race id.
 * Previous and next clicks move adapterIndex, and updateAdapter then pulls that race's data from
 * the presenter, restoring any earlier pick. Submit sends the model through the presenter. The
 * success dialog can save an image to the gallery once storage permission is granted. The
 * presenter is attached in onCreate after the view is set up and detached in onDestroy.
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

public class Low6RacingActivity extends BaseActivity implements Low6MvpView, SwipeRefreshLayout.OnRefreshListener, Low6RacingAdapter.OnItemClickListener {

    /**
     * Intent extra keys. getCallingIntent writes all four; the getExtra helpers below read them.
     */
    private static final String EXTRA_SECTION = "extraSection";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";
    private static final String DOG_RACING = "DOG_RACING";
    private static final String EXTRA_TYPE = "type";

    @Inject
    Navigator navigator;

    @Inject
    SpinnerLoading spinnerLoading;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.emptyView)
    View emptyView;

    @Inject
    Low6Presenter presenter;
    private Low6RacingAdapter adapter;

    /**
     * The type argument must not be null, because setupRecyclerView calls equalsIgnoreCase on it.
     */
    public static Intent getCallingIntent(@NonNull Context context, String section, String title, String description, String type) {
        Intent intent = new Intent(context, Low6RacingActivity.class);

        intent.putExtra(EXTRA_SECTION, section);

        intent.putExtra(EXTRA_TITLE, title);

        intent.putExtra(EXTRA_DESCRIPTION, description);

        intent.putExtra(EXTRA_TYPE, type);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupView runs first so the adapter and low6Model exist before the presenter receives
        // this view.
        setupView();

        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    private String getExtraSection() {
        // getExtras() must be non-null, which holds when the intent comes from getCallingIntent.
        return getIntent().getExtras().getString(EXTRA_SECTION);
    }

    private String getExtraTitle() {
        return getIntent().getExtras().getString(EXTRA_TITLE);
    }

    private String getExtraDescription() {
        // getStringExtra returns null when the extra is absent.
        return getIntent().getStringExtra(EXTRA_DESCRIPTION);
    }

    private String getType() {
        return getIntent().getExtras().getString(EXTRA_TYPE);
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Low 6");

        // A fresh model on every onCreate, so picks are not kept across recreation of the
        // activity.
        low6Model = new Low6Model();

        setupToolbar();

        setupRecyclerView();

        setupSwipeRefreshLayout();
    }

    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Back arrow built from font icons and tinted colorIcon.
            Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));

            getSupportActionBar().setHomeAsUpIndicator(drawable);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(getExtraSection());

        // setLetterSpacing exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }

        // The custom typeface is applied only when the BRISTOL flavor value equals "stratford",
        // ignoring case.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            final Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitleView.setTypeface(typeface);
        }

        // Clears the default title so only the toolbarTitle view shows text.
        setTitle("");
    }

    private void setupSwipeRefreshLayout() {
        int colorRefresh = ContextCompat.getColor(this, R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(colorRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Index of the race currently shown. It starts at 0 in setupRecyclerView and moves by one on
     * each previous or next click.
     */
    private int adapterIndex;

    /**
     * Pulls the subtitle, footer type, race id and results for adapterIndex from the presenter. It
     * also passes the horse already picked for that race, so going back to a race shows its
     * earlier selection.
     */
    private void updateAdapter() {
        Long raceId = presenter.getRaceId(adapterIndex);

        adapter.updateItems(presenter.getSubtitle(adapterIndex), presenter.getFooterType(adapterIndex), raceId,
                getHorseId(raceId), presenter.getHorseResults(adapterIndex));
    }

    /**
     * Linear scan of the saved picks for this race. It returns null if raceId is null or the race
     * has no pick yet. For example, with entries (race 10, horse 5) and (race 11, horse 7), raceId
     * 11 gives 7.
     */
    private Long getHorseId(Long raceId) {
        Long horseId = null;
        if (raceId != null) {
            if (!low6Model.getEntries().isEmpty()) {
                for (Low6Model.Low6ItemModel entry : low6Model.getEntries()) {
                    if (entry.getRaceId().equals(raceId)) {
                        horseId = entry.getHorseId();
                        break;
                    }
                }
            }
        }
        return horseId;
    }

    private void setupRecyclerView() {
        // A type of "DOG_RACING" in any case, such as "dog_racing", selects the dog adapter. Any
        // other value selects the horse adapter.
        if (getType().equalsIgnoreCase(DOG_RACING)) {
            adapter = new Low6RacingDogAdapter(this, getExtraTitle(), getExtraDescription(), this);
        } else {
            adapter = new Low6RacingHorseAdapter(this, getExtraTitle(), getExtraDescription(), this);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // One span, and every view type takes that span, so each row is full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    default: {
                        return 1;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        int tabSpacing = getResources().getDimensionPixelSize(R.dimen.grid_2);
        if ("stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue())) {
            recyclerView.setPadding(0, 0, 0, tabSpacing);
        }

        // If any of these flavor values equals "stratford", rows sit with no spacing or padding.
        // Otherwise grid_2 is used as the spacing between items and as the padding on all sides.
        if ("stratford".equalsIgnoreCase(AppFlavor.CHELMSFORD.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue())
                || "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue())) {

            recyclerView.addItemDecoration(new EqualSpaceItemDecoration(0));
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            recyclerView.addItemDecoration(new EqualSpaceItemDecoration(tabSpacing));
            recyclerView.setPadding(tabSpacing, tabSpacing, tabSpacing, tabSpacing);
        }
        recyclerView.setAdapter(adapter);

        TextView emptyTitleView = ButterKnife.findById(emptyView, R.id.emptyTitle);
        emptyTitleView.setText(getExtraTitle());

        TextView emptySubtitleView = ButterKnife.findById(emptyView, R.id.emptySubtitle);
        // The subtitle fills the error_feed_s format with the screen title.
        emptySubtitleView.setText(String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getExtraTitle()));
        emptySubtitleView.setVisibility(View.VISIBLE);

        // Retry passes true, whereas pull-to-refresh in onRefresh passes false.
        ButterKnife.findById(emptyView, R.id.button_retry).setOnClickListener(v -> presenter.request(true));

        // Shows the first race straight away, before any presenter callback.
        adapterIndex = 0;
        updateAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void onAdapterDataChanged(final Low6RacingAdapter adapter) {
        // Emptiness is judged by getRealItemCount, not getItemCount. It decides whether the empty
        // view or the list is visible.
        final boolean empty = adapter.getRealItemCount() == 0;

        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        recyclerView.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_low6_racing;
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        // Clears both the pull-to-refresh indicator and the spinner.
        swipeRefreshLayout.setRefreshing(false);
        spinnerLoading.dismiss();
    }

    @Override
    public void onRefresh() {
        presenter.request(false);
    }

    @Override
    public void onPreviousButtonClicked(long raceId) {
        // Going back does not save a pick. The current race's pick is stored only by an item
        // click, next or submit.
        adapterIndex--;
        updateAdapter();
    }

    @Override
    public void onNextButtonClicked(long raceId, Long horseId, String horseName) {
        // Saves the pick before advancing, so getHorseId can restore it if the user comes back to
        // this race.
        saveItemId(raceId, horseId, horseName);
        adapterIndex++;
        updateAdapter();
    }

    @Override
    public void onSubmitButtonClicked(long raceId, Long horseId, String horseName) {
        // Saves the final race's pick first, so the model sent holds every pick.
        saveItemId(raceId, horseId, horseName);
        presenter.sendLow6(low6Model);
    }

    /**
     * Holds the user's picks. saveItemId keeps at most one entry per race id.
     */
    Low6Model low6Model;

    @Override
    public void onItemClicked(long raceId, Long horseId, String horseName) {
        saveItemId(raceId, horseId, horseName);
        // The id looked up here is the horse just stored by saveItemId.
        adapter.setSelected(getHorseId(raceId));
    }

    @Override
    public void onError(@Nullable Throwable throwable) {

        // The adapter null check guards against a call before setupRecyclerView has run. A null
        // throwable only updates visibility and shows no dialog.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss())
                    .show();
        }
    }

    @Override
    public void onLow6Successful(String description, String prefix, Low6Item item, List<Low6Presenter.LeaderBoard> leaderBoard) {
        if (adapter != null) {
            // Re-reads the current race from the presenter, toggles the empty view, then rebinds
            // every row.
            updateAdapter();

            onAdapterDataChanged(adapter);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * OK asks for permission again unless the activity is finishing. Cancel closes both dialogs
     * and leaves the screen.
     */
    private void showStorageMissingPermissionError(DialogInterface callerDialog) {
        new AppDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_rationale_storage_images)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (isFinishing()) {
                        return;
                    }
                    d.dismiss();
                    askStoragePermission(callerDialog);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    d.dismiss();
                    callerDialog.dismiss();
                    onBackPressed();
                })
                .show();
    }

    private void askStoragePermission(DialogInterface dialog) {
        RxPermissions permissions = new RxPermissions(this);
        // The granted result decides the branch. A denial shows the explanation dialog, which can
        // ask again, so the loop repeats until permission is granted or the user cancels.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                presenter.saveDialogToGallery(dialog);
            } else {
                showStorageMissingPermissionError(dialog);
            }
        });
    }

    @Override
    public void onPostLow6Successful(String result) {
        // Not cancelable, so the user must choose. Dismiss leaves the screen. Save passes this
        // dialog on, so the presenter can save it to the gallery after permission is granted.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_taking_part)
                .setMessage(result)
                .setCancelable(false)
                .setPositiveButton(R.string.action_dismiss, (d, w) -> {
                    d.dismiss();
                    onBackPressed();
                })
                .setNegativeButton(R.string.action_save, (d, w) ->
                        askStoragePermission(d)
                )
                .show();
    }

    @Override
    public void onImageSavedSuccessfully() {
        // Posts to the main thread, so the dialog is built there whichever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AppDialog.Builder(Low6RacingActivity.this)
                        .setTitle(R.string.dialog_title_photo_saved)
                        .setMessage(R.string.dialog_content_photo_saved_picks)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            d.dismiss();
                            onBackPressed();
                        })
                        .show();
            }
        });
    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> low6Result) {

    }

    @Override
    public void onEventIdsSuccess(List<Long> trackEventIds) {

    }

    /**
     * Removes any existing pick for the race, then appends the new one. Breaking right after
     * remove stops the for-each from going on over the changed list. For example, entries [(10,5)]
     * with save(10,8) become [(10,8)]. A replaced pick moves to the end of the list.
     */
    private void saveItemId(long raceId, Long horseId, String horseName) {
        if (!low6Model.getEntries().isEmpty()) {
            for (Low6Model.Low6ItemModel entry : low6Model.getEntries()) {
                if (entry.getRaceId().equals(raceId)) {
                    low6Model.getEntries().remove(entry);
                    break;
                }
            }
        }
        low6Model.getEntries().add(new Low6Model.Low6ItemModel(raceId, horseId, horseName));
    }
}
