/*
 * Builds the home screen: three cells inflated from ViewStubs (competition, camera, video) whose
 * layout and visibility depend on the screen height in dp, a club-feed card, an offer panel and a
 * toolbar with info and profile actions. onCreate lays the views out through setupView and then
 * attaches the MainPresenter. The presenter reports back through the MainMvpView callbacks for
 * loading, offers, redemption and errors. User actions go out through Navigator, and in most cases
 * an AnalyticsTracker event is logged first. setupActivityComponent must set the injected fields
 * before setupView reads them, and the presenter is detached in onDestroy.
 */
package uk.co.veldarex.app.view.modules.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.presenter.modules.main.MainMvpView;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.main.AnimatedTextView;
import uk.co.veldarex.app.view.ui.offers.OfferView;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class MainActivity extends BaseActivity implements MainMvpView {

    /**
     * Screen-height bounds in dp that choose the cell layout. A height strictly between them gets
     * the stub_icon_button_* stubs. A height at or outside either bound gets the
     * stub_icon_button_text_* stubs. setCellVisibility uses the same bounds to hide or show icons
     * and subtitles.
     */
    private static final float MIN_HEIGHT_DP = 430.0F;
    private static final float MAX_HEIGHT_DP = 600.0F;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    MainPresenter presenter;

    @Inject
    Navigator navigator;

    @BindView(R.id.button_club_feed)
    CardView clubFeedCardView;

    @BindView(R.id.button_camera)
    CardView cameraCardView;

    @BindView(R.id.button_video)
    CardView videoCardView;

    @BindView(R.id.button_competition)
    CardView competitionCardView;

    @BindView(R.id.title_club_feed)
    AnimatedTextView clubFeedTitleView;

    @BindView(R.id.offerView)
    OfferView offerView;

    /**
     * Stays false until the first onResume after onCreate, so that resume does not call
     * requestAll; every later resume reloads.
     */
    private boolean shouldExecuteOnResume;

    /**
     * NEW_TASK together with CLEAR_TASK removes any activities already in the task, so this screen
     * becomes the root of a fresh task.
     */
    public static Intent getCallingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Creates an activity subcomponent from the app component, with an ActivityModule bound to
        // this activity, and fills the @Inject fields. setupView, the menu handlers and the
        // presenter callbacks all rely on these fields being non-null.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the presenter is attached, so offerView and the spinner already
        // exist when the presenter first calls back.
        setupView();
        presenter.attachView(this);
        shouldExecuteOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate directly and only arms the flag. Only resumes after
        // that call requestAll(false), for example on returning from a screen opened through
        // Navigator.
        if (!shouldExecuteOnResume) {
            shouldExecuteOnResume = true;
        } else {
            presenter.requestAll(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupView() {

        analyticsTracker.logPageViewed("Home");
        // setupCells inflates ViewStubs, which can be done only once, so setupView must run only
        // once per activity instance.
        setupToolbar();
        setupCells();
        setupCardViewAnimation();

        offerView.setGlide(Glide.with(getApplicationContext()));
        setupNotifications();
    }

    private void setupToolbar() {
        // The toolbar becomes the support action bar. Its home-as-up slot shows an information
        // icon instead of the back arrow, and a tap on it reaches onOptionsItemSelected as
        // android.R.id.home. The empty title keeps text from showing next to the icon.
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_information_lo, AppFontIcons.app_information_hi, ContextCompat.getColor(this, R.color.colorIconMain), false);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
    }

    private void setupCells() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the display height to dp. For example, 1920 px at density 3.0 gives 640 dp, and
        // 1440 px at density 3.0 gives 480 dp.
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;

        MainCell competitionMainCell;
        MainCell cameraMainCell;
        MainCell videoMainCell;

        // The comparisons are strict: 480 dp picks the stub_icon_button_* stubs, while 640 dp, 400
        // dp and exactly 430 or 600 dp pick the stub_icon_button_text_* stubs.
        if ((dpHeight > MIN_HEIGHT_DP) && (dpHeight < MAX_HEIGHT_DP)) {
            competitionMainCell = new MainCell(this, R.id.stub_icon_button_competition);
            cameraMainCell = new MainCell(this, R.id.stub_icon_button_camera);
            videoMainCell = new MainCell(this, R.id.stub_icon_button_video);
        } else {
            competitionMainCell = new MainCell(this, R.id.stub_icon_button_text_competition);
            cameraMainCell = new MainCell(this, R.id.stub_icon_button_text_camera);
            videoMainCell = new MainCell(this, R.id.stub_icon_button_text_video);
        }

        setCellVisibility(dpHeight, competitionMainCell, cameraMainCell, videoMainCell);
        setCellData(competitionMainCell, cameraMainCell, videoMainCell);
    }

    private void setCellVisibility(float dpHeight, MainCell competitionMainCell, MainCell cameraMainCell, MainCell videoMainCell) {
        // There are three bands. Below 430 dp, icons and subtitles are hidden; above 600 dp, both
        // are shown; from 430 to 600 inclusive, icons are shown and subtitles hidden. At exactly
        // 430 dp, setupCells chose the text stubs, yet this method takes the last branch.
        // Subtitles are null-checked because a stub layout may lack an android.R.id.summary view,
        // while every stub is expected to have an icon view.
        if (dpHeight < MIN_HEIGHT_DP) {
            competitionMainCell.getIconView().setVisibility(View.GONE);
            cameraMainCell.getIconView().setVisibility(View.GONE);
            videoMainCell.getIconView().setVisibility(View.GONE);

            if (competitionMainCell.getSubtitleView() != null) {
                competitionMainCell.getSubtitleView().setVisibility(View.GONE);
            }
            if (cameraMainCell.getSubtitleView() != null) {
                cameraMainCell.getSubtitleView().setVisibility(View.GONE);
            }
            if (videoMainCell.getSubtitleView() != null) {
                videoMainCell.getSubtitleView().setVisibility(View.GONE);
            }
        } else if (dpHeight > MAX_HEIGHT_DP) {
            competitionMainCell.getIconView().setVisibility(View.VISIBLE);
            cameraMainCell.getIconView().setVisibility(View.VISIBLE);
            videoMainCell.getIconView().setVisibility(View.VISIBLE);

            if (competitionMainCell.getSubtitleView() != null) {
                competitionMainCell.getSubtitleView().setVisibility(View.VISIBLE);
            }
            if (cameraMainCell.getSubtitleView() != null) {
                cameraMainCell.getSubtitleView().setVisibility(View.VISIBLE);
            }
            if (videoMainCell.getSubtitleView() != null) {
                videoMainCell.getSubtitleView().setVisibility(View.VISIBLE);
            }
        } else {
            competitionMainCell.getIconView().setVisibility(View.VISIBLE);
            cameraMainCell.getIconView().setVisibility(View.VISIBLE);
            videoMainCell.getIconView().setVisibility(View.VISIBLE);

            if (competitionMainCell.getSubtitleView() != null) {
                competitionMainCell.getSubtitleView().setVisibility(View.GONE);
            }
            if (cameraMainCell.getSubtitleView() != null) {
                cameraMainCell.getSubtitleView().setVisibility(View.GONE);
            }
            if (videoMainCell.getSubtitleView() != null) {
                videoMainCell.getSubtitleView().setVisibility(View.GONE);
            }
        }
    }

    private void setCellData(MainCell competitionMainCell, MainCell cameraMainCell, MainCell videoMainCell) {
        //Text size
        TextViewCompat.setAutoSizeTextTypeWithDefaults(competitionMainCell.titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(cameraMainCell.titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(videoMainCell.titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        //Icons
        competitionMainCell.getIconView().setImageDrawable(AppFontUtil.getDrawable(this, AppFontIcons.app_competition, ContextCompat.getColor(this, R.color.colorIconCompetition)));
        cameraMainCell.getIconView().setImageDrawable(AppFontUtil.getDrawable(this, AppFontIcons.app_camera_lo, ContextCompat.getColor(this, R.color.colorIconCamera)));
        // The video icon depends on AppFlavor. It is the news-feed glyph by default, the video
        // glyph when the TOWCESTER value equals "stratford" ignoring case, and the cocktail
        // drawable when the SHAKESPEARE value does; the cocktail case overrides either glyph.
        AppFontIcons videoIcon = AppFontIcons.app_news_feed_lo;
        if ("stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue())) {
            videoIcon = AppFontIcons.app_video_lo;
        }
        if ("stratford".equalsIgnoreCase(AppFlavor.SHAKESPEARE.getValue())) {
            videoMainCell.getIconView().setImageDrawable(AppFontUtil.getDrawable(this, ContextCompat.getDrawable(this,R.drawable.cocktail_icon), ContextCompat.getDrawable(this,R.drawable.cocktail_icon)));
        } else {
            videoMainCell.getIconView().setImageDrawable(AppFontUtil.getDrawable(this, videoIcon, ContextCompat.getColor(this, R.color.colorIconVideo)));
        }

        //Titles
        competitionMainCell.getTitleView().setText(R.string.main_title_competition);
        cameraMainCell.getTitleView().setText(R.string.main_title_camera);
        videoMainCell.getTitleView().setText(R.string.main_title_video);

        //Subtitles
        if (competitionMainCell.getSubtitleView() != null) {
            competitionMainCell.getSubtitleView().setText(R.string.main_subtitle_competition);
        }
        if (cameraMainCell.getSubtitleView() != null) {
            cameraMainCell.getSubtitleView().setText(R.string.main_subtitle_camera);
        }
        if (videoMainCell.getSubtitleView() != null) {
            videoMainCell.getSubtitleView().setText(R.string.main_subtitle_video);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCardViewAnimation() {
        // One listener serves all four cards. It looks for the club-feed title first, falls back
        // to android.R.id.title (the id MainCell uses for titles), and forwards the touch to that
        // view for its press animation. Returning false leaves the event unconsumed, so the card's
        // @OnClick handler still fires.
        View.OnTouchListener onTouchListener = (v, event) -> {
            AnimatedTextView animatedTextView = ButterKnife.findById(v, R.id.title_club_feed);
            if (animatedTextView == null) {
                animatedTextView = ButterKnife.findById(v, android.R.id.title);
            }
            if (animatedTextView != null) {
                animatedTextView.animateTouchEvent(event);
            }
            return false;
        };
        cameraCardView.setOnTouchListener(onTouchListener);
        videoCardView.setOnTouchListener(onTouchListener);
        competitionCardView.setOnTouchListener(onTouchListener);
        clubFeedCardView.setOnTouchListener(onTouchListener);
    }

    private void setupNotifications() {
        //for analytics
        Intent intent = this.getIntent();
        // A "push" bundle extra marks a launch from a push notification. That bundle is logged to
        // the Facebook AppEventsLogger with the intent action as the second argument; without the
        // extra nothing is logged.
        Bundle facebookBundle = intent.getBundleExtra("push");
        if (facebookBundle != null) {
            String uninstallSourceGroupID = intent.getAction();
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logPushNotificationOpen(facebookBundle, uninstallSourceGroupID);

        }

        // Hands this activity, and with it the current intent, to NotificationsManager to present
        // a card from a notification.
        NotificationsManager.presentCardFromNotification(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent now returns the new intent instead of
        // the one that created the activity. The "push" logging in setupNotifications does not run
        // again for it.
        setIntent(intent);
        NotificationsManager.presentCardFromNotification(this);
    }

    /**
     * Menu
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The profile icon uses the same colour as the toolbar's info icon, and returning true
        // lets the menu show.
        Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_profile_lo, AppFontIcons.app_profile_hi, ContextCompat.getColor(this, R.color.colorIconMain), false);
        menu.findItem(R.id.action_profile).setIcon(drawable);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info (home) item and the profile item are consumed here; any other item goes to the
        // superclass, whose result is returned. Profile opens the profile screen when the
        // presenter reports a logged-in user and sign-in otherwise, and it logs no analytics
        // event.
        boolean isConsumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                analyticsTracker.logButtonPressed("Home", "Info");
                navigator.navigateToInfoView(this);
                break;
            case R.id.action_profile:
                if (presenter.isUserLoggedIn()) {
                    navigator.navigateToProfileView(this);
                } else {
                    navigator.navigateToSignInView(this);
                }
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    /**
     * Buttons Click Listener
     */

    @OnClick(R.id.button_camera)
    public void onCameraButtonClick() {
        analyticsTracker.logButtonPressed("Home", "Camera");
        navigator.navigateToShootView(this, CameraActivity.ShootType.Camera);
    }

    @OnClick(R.id.button_video)
    public void onVideoButtonClick() {
        // This is the same TOWCESTER check that setCellData uses for the video icon, so the TV
        // destination goes with the video glyph.
        if ("stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue())) {
            analyticsTracker.logButtonPressed("Home", "TV");
            navigator.navigateToTvFullView(this);
        } else {
            analyticsTracker.logButtonPressed("Home", "What's On");
            navigator.navigateToWhatsOnView(this);
        }

    }

    @OnClick(R.id.button_competition)
    public void onCompetitionButtonClick() {
        analyticsTracker.logButtonPressed("Home", "Competition");
        navigator.navigateToCompetitionListView(this);
    }

    @OnClick(R.id.button_club_feed)
    public void onClubFeedButtonClick() {
        analyticsTracker.logButtonPressed("Home", "Social Feeds");
        // Opens the feed screen on its News tab.
        navigator.navigateToFeedView(this, FeedActivity.FeedTab.News);
    }

    /**
     * Presenter callbacks
     */
    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onOffersSuccessful(OfferItem activeOfferItem, OfferItem randomOfferItem, Integer remaining) {
        // Each successful load replaces the panel's offers and installs a new listener, which
        // routes taps to the popup and timer events to the presenter.
        offerView.setData(activeOfferItem, randomOfferItem);
        offerView.setListener(new OfferView.OnOfferViewListener() {
            @Override
            public void onOfferClick(long id, String title, String description) {
                showOffersPopup(id, title, description);
            }

            @Override
            public void onOfferFinish(long id) {
                presenter.offerFinish(id);
            }

            @Override
            public void onOfferUpdateRemainingTime(long id, long millisUntilFinished) {
                // The conversion to seconds truncates, so 4,999 ms is reported as 4 seconds.
                presenter.updateRemainingSeconds(id, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            }
        });
    }

    @Override
    public void onOfferRedeemSuccessful(OfferItem offerItem) {
        // A null offer is ignored, and the panel keeps its current active offer.
        if (offerItem != null) {
            offerView.setActiveOffer(offerItem);
        }
    }

    @Override
    public void onOfferUpdated() {
        // The active offer is read back from the presenter rather than passed in.
        offerView.setActiveOffer(presenter.getActiveOffer());
    }

    private void showOffersPopup(final long offerId, final String offerTitle, final String offerDescription) {
        analyticsTracker.logButtonPressed("Home", "Offer");

        // The localized template gets the offer title through String.format with a fixed English
        // locale. A non-empty description goes above it, separated by a blank line; for example,
        // "Free drink" followed by an empty line and then the formatted text.
        String content = String.format(Locale.ENGLISH, getString(R.string.dialog_content_offer_s), offerTitle);
        if (!TextUtils.isEmpty(offerDescription)) {
            content = offerDescription + "\n\n" + content;
        }

        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_offer)
                .setMessage(content)
                .setCancelable(true)
                .setPositiveButton(R.string.action_start, (dialog, which) -> {
                    dialog.dismiss();
                    analyticsTracker.logButtonPressed("Home", "Offer Start");
                    presenter.redeem(offerId);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // A null throwable shows nothing; otherwise the dialog shows the throwable's localized
        // message.
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Wraps one inflated cell stub and holds its title, icon and optional subtitle, found by the
     * standard ids android.R.id.title, icon and summary.
     */
    public class MainCell {

        private TextView titleView;
        private ImageView iconView;
        private TextView subtitleView;

        public MainCell(Activity activity, @IdRes int viewid) {
            // ViewStub.inflate removes the stub from the hierarchy, so a second MainCell for the
            // same id would find no stub and fail with a NullPointerException.
            ViewStub stubView = ButterKnife.findById(activity, viewid);
            View itemView = stubView.inflate();

            titleView = ButterKnife.findById(itemView, android.R.id.title);
            iconView = ButterKnife.findById(itemView, android.R.id.icon);
            subtitleView = ButterKnife.findById(itemView, android.R.id.summary);
        }

        public TextView getTitleView() {
            return titleView;
        }

        /**
         * Returns null when the chosen stub layout has no summary view; every caller in this class
         * checks for that before use.
         */
        @Nullable
        public TextView getSubtitleView() {
            return subtitleView;
        }

        public ImageView getIconView() {
            return iconView;
        }

    }
}
