/*
 * Shows one media contest entry full screen, as a video or an image, with the poster, date and
 * caption in the toolbar, and lets the user add or remove their vote with a floating button.
 * Launch data travels as intent extras written by getCallingIntent and read back through the
 * getters, which return null for any missing key. The injected presenter is attached in onCreate
 * and detached in onDestroy. It answers isAlreadyVoted and reports vote changes through the
 * MvpView callbacks, which redraw the button. Playback is built on each onResume by
 * PreviewActivity.setupMedia and released in onPause.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yqritc.scalablevideoview.ScalableVideoView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.ViewUtils;
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestMvpView;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.feed.club_feed.PreviewActivity;
import uk.co.veldarex.app.view.ui.camera.ShareMediaController;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class MediaContestPreviewActivity extends BaseActivity implements MediaContestMvpView {
    private static final String TAG = MediaContestPreviewActivity.class.getSimpleName();

    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    MediaContestPresenter presenter;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Intent extra keys. getCallingIntent writes a string key only when its value is non-empty, so
     * a missing key means the caller passed null or "".
     */
    private static final String EXTRA_ID = "extraId";
    private static final String EXTRA_USER = "extraUser";
    private static final String EXTRA_CAPTION = "extraCaption";
    private static final String EXTRA_DATE_FORMATTED = "extraDateFormatted";
    private static final String EXTRA_THUMBNAIL_URL = "extraThumbnail";
    private static final String EXTRA_VIDEO_URL = "extraVideo";
    private static final String EXTRA_IMAGE_URL = "extraImage";

    /**
     * Icon size passed to AppFontUtil.getDrawable for the button glyph.
     */
    private static final int DEFAULT_ICON_SIZE_DP = 64;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video)
    ScalableVideoView videoView;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * The dialog, handler and controller are created lazily in setupMedia and kept for the
     * activity's life, so later resumes reuse the same instances.
     */
    private AlertDialog progressDialog;
    private Handler handler;
    private ShareMediaController shareMediaController;

    /**
     * The id is always stored, even 0. Each string is stored only if non-empty; for example,
     * caption "" is skipped, so setupToolbar later hides the caption view.
     */
    public static Intent getCallingIntent(@NonNull Context context, long id, String user, String caption, String dateFormatted, String thumbnailUrl, String videoUrl, String imageUrl) {
        Intent intent = new Intent(context, MediaContestPreviewActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (!TextUtils.isEmpty(user)) {
            intent.putExtra(EXTRA_USER, user);
        }
        if (!TextUtils.isEmpty(caption)) {
            intent.putExtra(EXTRA_CAPTION, caption);
        }
        if (!TextUtils.isEmpty(dateFormatted)) {
            intent.putExtra(EXTRA_DATE_FORMATTED, dateFormatted);
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            intent.putExtra(EXTRA_THUMBNAIL_URL, thumbnailUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        }
        return intent;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_media_contest_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupView calls updateFab, which queries presenter.isAlreadyVoted before attachView runs
        // on the next line.
        setupView();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Media is rebuilt on every resume because onPause releases the player.
        setupMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Hiding the controller and clearing its listener keeps visibility callbacks from
            // reaching a paused activity.
            if (shareMediaController != null) {
                shareMediaController.hide();
                shareMediaController.setVisibilityListener(null);
            }
            // A playing video is stopped, and the player is always released, so one still
            // preparing cannot start playing in the background.
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.stop();
                }
                videoView.release();
            }
        } catch (NullPointerException e) {
            // Ignored: the player may already be gone
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is cleared again on stop, even if the controller was already handled in
        // onPause.
        if (shareMediaController != null) {
            shareMediaController.setVisibilityListener(null);
        }
    }

    /**
     * Helper Methods
     */

    private String getStringExtra(String extra) {
        // Returns null when the key is absent, so callers check missing and empty values alike
        // with TextUtils.isEmpty.
        return getIntent().hasExtra(extra) ? getIntent().getStringExtra(extra) : null;
    }

    private Long getExtraId() {
        // Boxed so a missing id (null) can be told apart from a stored 0. Callers skip all vote
        // logic when it is null.
        return getIntent().hasExtra(EXTRA_ID) ? Long.valueOf(getIntent().getExtras().getLong(EXTRA_ID)) : null;
    }


    private String getExtraUser() {
        return getStringExtra(EXTRA_USER);
    }

    private String getExtraCaption() {
        return getStringExtra(EXTRA_CAPTION);
    }

    private String getExtraDateFormatted() {
        return getStringExtra(EXTRA_DATE_FORMATTED);
    }

    private String getExtraThumbnailUrl() {
        return getStringExtra(EXTRA_THUMBNAIL_URL);
    }

    private String getExtraImageUrl() {
        return getStringExtra(EXTRA_IMAGE_URL);
    }

    private String getExtraVideoUrl() {
        return getStringExtra(EXTRA_VIDEO_URL);
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Media Vote Preview");
        setupToolbar();
        updateFab();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows a white close icon in place of the up arrow. Selecting it is routed to
            // onBackPressed in onOptionsItemSelected.
            final Drawable homeDrawable = AppFontUtil.getDrawable(this, AppFontIcons.app_close_lo, AppFontIcons.app_close_hi, Color.WHITE, true);
            getSupportActionBar().setHomeAsUpIndicator(homeDrawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView toolbarTitle = ButterKnife.findById(toolbar, R.id.toolbarTitle);
        String user = getExtraUser();
        if (!TextUtils.isEmpty(user)) {
            // Fills the post_s template with the user name, using a fixed English locale. With no
            // user, the title keeps its layout text.
            toolbarTitle.setText(String.format(Locale.ENGLISH, getString(R.string.post_s), user));
        }
        TextView toolbarDate = ButterKnife.findById(toolbar, R.id.toolbarDate);
        String dateFormatted = getExtraDateFormatted();
        if (!TextUtils.isEmpty(dateFormatted)) {
            toolbarDate.setText(dateFormatted);
        }
        TextView toolbarCaption = ButterKnife.findById(toolbar, R.id.toolbarCaption);
        String caption = getExtraCaption();
        if (!TextUtils.isEmpty(caption)) {
            // The caption is set to GONE rather than emptied, so an absent caption takes up no
            // toolbar space.
            toolbarCaption.setText(caption);
            toolbarCaption.setVisibility(View.VISIBLE);
        } else {
            toolbarCaption.setVisibility(View.GONE);
        }
        // Clears the activity title so only the custom toolbar text views show.
        setTitle("");
    }

    public void setupMedia() {
        if (handler == null) {
            handler = new Handler();
        }
        if (shareMediaController == null) {
            shareMediaController = new ShareMediaController(this);
        }
        if (progressDialog == null) {
            progressDialog = ViewUtils.getProgressDialog(this, R.string.progress_please_wait, R.string.progress_retrieving_data);
        }
        // The video, image and thumbnail URLs may each be null. PreviewActivity.setupMedia
        // receives all views and URLs and decides what to display.
        PreviewActivity.setupMedia(this, handler, videoView, imageView, toolbar, shareMediaController, progressDialog, fab, getExtraVideoUrl(), getExtraImageUrl(), getExtraThumbnailUrl());
    }

    private void showFormatNotSupported() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(R.string.dialog_content_preview_not_supported)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    this.finish();
                })
                .show();
    }

    /**
     * FAB
     */

    private void updateFab() {
        // Default state is a thumbs-up in the button color. For an id already voted on, it becomes
        // a tick in the thumb-up color. A missing id keeps the default.
        AppFontIcons icon = AppFontIcons.app_thumb_up;
        int colorRes = R.color.colorButton;
        Long itemId = getExtraId();
        if (itemId != null && presenter.isAlreadyVoted(itemId)) {
            colorRes = R.color.colorThumbUp;
            icon = AppFontIcons.app_tick;
        }
        fab.setBackgroundTintList(ContextCompat.getColorStateList(this, colorRes));
        fab.setImageDrawable(AppFontUtil.getDrawable(this, icon, Color.WHITE, DEFAULT_ICON_SIZE_DP));
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        // With no id in the intent, a tap does nothing.
        Long itemId = getExtraId();
        if (itemId != null) {
            // The current vote state decides the dialog: voted leads to the remove prompt, not
            // voted to the add prompt.
            if (presenter.isAlreadyVoted(itemId)) {
                showRemoveVoteDialog(itemId);
            } else {
                showAddVoteDialog(itemId);
            }
        }
    }

    /**
     * Confirming calls presenter.addBestDressed. The button only changes once
     * onAddMediaContestVoteSuccessful arrives.
     */
    public void showAddVoteDialog(long itemId) {
        new AppDialog.Builder(this)
                .setTitle(R.string.title_activity_best_dressed)
                .setMessage(R.string.dialog_competition_add_vote)
                .setCancelable(true)
                .setPositiveButton(R.string.vote, (dialog, which) -> {
                    dialog.dismiss();
                    // Add to items
                    presenter.addBestDressed(itemId);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Confirming calls presenter.deleteBestDressed. The button only changes once
     * onDeleteMediaContestVoteSuccessful arrives.
     */
    public void showRemoveVoteDialog(long itemId) {
        new AppDialog.Builder(this)
                .setTitle(R.string.title_activity_best_dressed)
                .setMessage(R.string.dialog_competition_remove_vote)
                .setCancelable(true)
                .setPositiveButton(R.string.vote_continue, (dialog, which) -> {
                    dialog.dismiss();
                    // Remove from items
                    presenter.deleteBestDressed(itemId);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The toolbar close icon behaves like the back key and leaves the preview.
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * MediaContestMvpView implementation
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
    public void onMediaContestSuccessful(String title, String description, MediaContestItem item) {
        // Not interested
    }

    @Override
    public void onMediaContestChoiceSuccessful(String title, String description, MediaContestItem item, List<MediaContestChoiceItem> items, List<MediaContestLeaderboardItem> leaderBoardItems) {
        // Not interested
    }

    @Override
    public void onAddMediaContestVoteSuccessful() {
        // Redraws the button from presenter.isAlreadyVoted, so it shows the vote state after the
        // change.
        updateFab();
    }

    @Override
    public void onDeleteMediaContestVoteSuccessful() {
        updateFab();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // A null throwable shows nothing; otherwise its localized message appears in a dismissible
        // error dialog.
        if (throwable != null) {
            new AppDialog.Builder(MediaContestPreviewActivity.this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
