/*
 * Shows a prize draw screen whose title and description come from intent extras, and lets the user
 * enter the competition through an injected presenter. Callers launch it with the intent from
 * getCallingIntent. onCreate fills the texts and toolbar from those extras, then attaches itself
 * as the presenter's view, and onDestroy detaches it. The enter button reads the presenter's
 * current result and shows one of two alerts or asks the presenter to submit an entry. The
 * presenter reports back through the view callbacks below: a loading spinner, an error dialog, and
 * a confirmation dialog whose OK button closes the screen.
 */
package uk.co.veldarex.app.view.modules.competition.prize_draw;

import android.content.Context;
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.PrizeDrawItem;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class PrizeDrawActivity extends BaseActivity implements PrizeDrawMvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys written by getCallingIntent and read back by the getters and setupToolbar, so a
     * key renamed on one side silently yields null on the other.
     */
    private static final String EXTRA_SECTION = "extraSection";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String EXTRA_DESCRIPTION = "extraDescription";

    /**
     * Assigned directly by PrizeDrawActivity_MembersInjector, so these fields cannot be private,
     * and they must be injected before setupView runs because it uses analyticsTracker at once.
     */
    @Inject SpinnerLoading spinnerLoading;
    @Inject PrizeDrawPresenter presenter;
    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Bound to the platform ids title and summary, so the layout must give its views exactly these
     * ids.
     */
    @BindView(android.R.id.title) TextView titleView;
    @BindView(android.R.id.summary) TextView descriptionView;

    /**
     * A null or empty title or description leaves the layout's own text in place, because
     * setupView skips empty values, but the toolbar title is set from the title extra whatever its
     * value.
     */
    public static Intent getCallingIntent(@NonNull final Context context,
                                          String section,
                                          String title,
                                          String description) {
        Intent callingIntent = new Intent(context, PrizeDrawActivity.class);
        callingIntent.putExtra(EXTRA_SECTION, section);
        callingIntent.putExtra(EXTRA_TITLE, title);
        callingIntent.putExtra(EXTRA_DESCRIPTION, description);
        return callingIntent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_prize_draw;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Extends the app component with an activity module built on this activity, then fills the
        // @Inject fields above.
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and toolbar are set up before attaching, so any callback the presenter makes on
        // attach finds the screen already populated.
        setupView();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so each activity instance is attached exactly once.
        presenter.detachView();
    }

    private void setupView() {
        // Runs on every onCreate, so a page view is logged again whenever the activity is
        // recreated.
        analyticsTracker.logPageViewed("Prize draw");

        setupToolbar();
        // The extra is read twice; getStringExtra returns null when the key is absent, and isEmpty
        // treats null and "" alike.
        if (!TextUtils.isEmpty(getExtraTitle())) {
            titleView.setText(getExtraTitle());
        }

        if (!TextUtils.isEmpty(getExtraDescription())) {
            descriptionView.setText(getExtraDescription());
        }
    }

    private String getExtraSection() {
        return getIntent().getExtras().getString(EXTRA_SECTION);
    }

    private String getExtraTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    private String getExtraDescription() {
        return getIntent().getStringExtra(EXTRA_DESCRIPTION);
    }

    @OnClick(R.id.buttonEnterCompetition)
    public void onEnterCompetitionButtonClick() {
        // A null result shows the not-available alert; a result whose alreadyEntered is TRUE shows
        // the already-entered alert; an alreadyEntered of null or FALSE goes on to
        // enterCompetition.
        final PrizeDrawItem item = presenter.getResult();
        if (item != null) {
            // getAlreadyEntered returns a boxed Boolean, so it is checked for null before
            // unboxing, which would otherwise throw.
            if (item.getAlreadyEntered() != null && item.getAlreadyEntered()) {
                displayAlreadyEnteredAlert();
            } else {
                presenter.enterCompetition();
            }
        } else {
            displayCompetitionNotAvailableAlert();
        }
    }

    private void displayCompetitionNotAvailableAlert() {
        // The dialog only informs the user: OK just dismisses it and no state changes.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_competition)
                .setMessage(R.string.dialog_content_competition_not_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void displayAlreadyEnteredAlert() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_already_entered_competition)
                .setMessage(R.string.dialog_content_already_entered_competition)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setupToolbar() {
        // The toolbar is looked up here rather than through a bound field, and it must exist
        // before setSupportActionBar.
        final Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is drawn from the two app_back font glyphs and tinted with the
            // colorIcon colour instead of using the default indicator.
            final Drawable backDrawable = AppFontUtil.getDrawable(
                    this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon)
            );
            getSupportActionBar().setHomeAsUpIndicator(backDrawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A custom title view inside the toolbar carries the screen title; the plain action bar
        // title is cleared at the end so the two are not shown together.
        TextView toolbarTitleView = ((TextView) ButterKnife.findById(this, R.id.toolbarTitle));
        toolbarTitleView.setText(getIntent().getExtras().getString(EXTRA_TITLE));
        // setLetterSpacing exists only from API 21, hence the version guard; 0.2 is in ems, so
        // older devices show normal spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(.2f);
        }
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitleView.setTypeface(typeface);
        }

        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves exactly like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable final Throwable throwable) {
        // A null throwable shows nothing; otherwise its localized message is the dialog body.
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
    public void onPrizeDrawSuccessful(String title,
                                      String description,
                                      PrizeDrawItem item) {

    }

    @Override
    public void onPrizeDrawSubmissionSuccessful(String message) {
        // Not cancelable, so the user must press OK, which both dismisses the dialog and leaves
        // the screen through onBackPressed.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_taking_part)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                })
                .show();
    }

    @Override
    public void onRefresh() {
        // A swipe-to-refresh gesture asks the presenter to request the data again.
        presenter.request(false);
    }

}
