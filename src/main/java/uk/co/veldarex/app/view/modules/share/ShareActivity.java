/*
 * Reads the shoot type from the launch intent, then shows either the recorded video or the photo
 * with its top and bottom border images, all read from ResultHolder. The Post and Save buttons
 * hand off to SharePresenter. A video is uploaded or saved by its file. A photo first goes through
 * takeScreenshot with ACTION_POST or ACTION_SAVE, and onScreenshotTakenSuccessfully gets that
 * value back and picks upload or save. The presenter is attached at the end of onCreate and
 * detached in onDestroy, and its results return through the ShareMvpView methods as dialogs and
 * spinner changes.
 */
package uk.co.veldarex.app.view.modules.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.presenter.modules.share.ShareMvpView;
import uk.co.veldarex.app.presenter.modules.share.SharePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.camera.ResultHolder;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.camera.ShareMediaController;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Shows the photo (with its frame borders) or the video just taken, and posts it to the club feed
 * with an optional caption or saves it to the gallery. A photo is first flattened with its borders
 * into a screenshot of the preview; the screenshot's position tells which of the two follows.
 */
public class ShareActivity extends BaseActivity implements ShareMvpView {

    /**
     * Intent key for the shoot type, stored as the enum's ordinal so it travels as a plain int.
     */
    private static final String EXTRA_SHOOT_TYPE = "extraShootType";

    /**
     * What a photo screenshot is taken for.
     */
    private static final int ACTION_POST = 0;
    private static final int ACTION_SAVE = 1;

    /**
     * Shown and dismissed through showLoading and hideLoading; onError also dismisses it before
     * showing its dialog.
     */
    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    SharePresenter presenter;

    @Inject
    Navigator navigator;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the photo and both border views. It is what takeScreenshot captures, so a posted or
     * saved photo includes the borders. It is hidden for video.
     */
    @BindView(R.id.share_container)
    View shareContainer;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.border_top)
    ImageView borderTopView;

    @BindView(R.id.border_bottom)
    ImageView borderBottomView;

    @BindView(R.id.video)
    VideoView videoView;

    @BindView(R.id.inputCaption)
    EditText captionView;

    /**
     * Set once in onCreate from the intent. isVideo reads it to choose every video or photo
     * branch, so nothing may call isVideo before onCreate.
     */
    private CameraActivity.ShootType shootType;

    /**
     * The media is not carried in the intent; setupView reads it from ResultHolder when the screen
     * opens.
     */
    public static Intent getCallingIntent(@NonNull Context context, CameraActivity.ShootType shootType) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_SHOOT_TYPE, shootType.ordinal());
        return intent;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Dagger fills the @Inject fields here through an activity subcomponent built from the app
        // component.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int is mapped back through values(), the inverse of ordinal() in getCallingIntent. A
        // missing extra falls back to Camera, which shows the photo layout.
        shootType = CameraActivity.ShootType.values()[
                getIntent().getIntExtra(EXTRA_SHOOT_TYPE, CameraActivity.ShootType.Camera.ordinal())];
        setupView();
        // Attached only after the views are filled, and paired with detachView in onDestroy.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupView() {
        // The page name depends on the shoot type, so shootType must already be set.
        analyticsTracker.logPageViewed(isVideo() ? "Share video" : "Share photo");
        setupToolbar();

        if (isVideo()) {
            // Only one of the two areas is visible at a time. The video starts playing at once,
            // with ShareMediaController as its controls.
            shareContainer.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setMediaController(new ShareMediaController(this));
            videoView.setVideoURI(ResultHolder.getVideoUri());
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            shareContainer.setVisibility(View.VISIBLE);
            // The photo and its two border drawables sit in separate views, so the screenshot of
            // shareContainer is what merges them into one image.
            imageView.setImageBitmap(ResultHolder.getImage());
            borderTopView.setImageDrawable(ResultHolder.getBorderTopDrawable());
            borderBottomView.setImageDrawable(ResultHolder.getBorderBottomDrawable());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is a drawable built from the app's icon font glyphs.
            final Drawable upArrow = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, -1);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // An empty title leaves the toolbar without text.
        setTitle("");
    }

    private boolean isVideo() {
        return shootType == CameraActivity.ShootType.Video;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_post)
    public void onPostButtonClick() {
        // Errors left from an earlier attempt are cleared first.
        hideErrors();
        // Posting needs a signed-in user. Without one, a dialog offers to open sign in and nothing
        // is uploaded.
        if (!presenter.isUserLoggedIn()) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_notice)
                    .setMessage(R.string.dialog_content_required_logged_in)
                    .setCancelable(true)
                    .setPositiveButton(R.string.sign_in, (dialog, which) -> {
                        dialog.dismiss();
                        navigator.navigateToSignInView(this);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        } else if (isVideo()) {
            // The caption is trimmed here. The video is passed both as a URI and as a file.
            presenter.uploadVideo(captionView.getText().toString().trim(),
                    ResultHolder.getVideoUri(), ResultHolder.getVideoFile());
        } else {
            // A photo is captured first. The upload only starts in onScreenshotTakenSuccessfully
            // once ACTION_POST comes back, and uploadImage takes the caption from that callback.
            presenter.takeScreenshot(ACTION_POST, shareContainer);
        }
    }

    @OnClick(R.id.button_save)
    public void onSaveButtonClick() {
        // Saving needs no sign in, unlike posting.
        hideErrors();
        if (isVideo()) {
            File video = ResultHolder.getVideoFile();
            // When ResultHolder has no video file, an empty path is passed instead of null.
            presenter.saveVideoToGallery(video != null ? video.getAbsolutePath() : "");
        } else {
            presenter.takeScreenshot(ACTION_SAVE, shareContainer);
        }
    }

    /* - - - - - - - - - - - - - - - - - Share MVP-View implementation - - - - - - - - - - - - - - - - - */

    @Override
    public String getInput(InputType inputType) {
        // The caption is the only input on this screen; any other input type gives null.
        switch (inputType) {
            case kCaption:
                return captionView.getText().toString();
        }
        return null;
    }

    @Override
    public void hideErrors() {
        // Clears the caption error set by showValidationError.
        captionView.setError(null);
    }

    @Override
    public void showValidationError(@NonNull ValidationError validationError) {
        // Only caption errors are shown; errors for other input types are ignored.
        switch (validationError.getInputType()) {
            case kCaption:
                captionView.setError(getString(validationError.getErrorResId()));
                captionView.requestFocus();
                break;
        }
    }

    @Override
    public void onScreenshotTakenSuccessfully(String caption, int currentPosition, Bitmap bitmap, Uri uri, File file) {
        // currentPosition carries the value given to takeScreenshot, and any other value does
        // nothing. For example, Save passes 1 (ACTION_SAVE), so the screenshot bitmap and file go
        // to saveImageToGallery. Post passes 0, so the URI and file go to uploadImage with the
        // caption.
        switch (currentPosition) {
            case ACTION_POST:
                presenter.uploadImage(caption, uri, file);
                break;
            case ACTION_SAVE:
                presenter.saveImageToGallery(bitmap, file);
                break;
        }
    }

    @Override
    public void onPostImageClubFeedSuccessful() {
        // The dialog can't be cancelled, so leaving goes through OK. OK clears ResultHolder, opens
        // the club tab of the feed and finishes this screen, so back doesn't return to the posted
        // media.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_share_posted)
                .setMessage(R.string.dialog_content_share_posted)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    ResultHolder.dispose();
                    navigator.navigateToFeedView(this, FeedActivity.FeedTab.Club);
                    finish();
                })
                .show();
    }

    @Override
    public void onImageSavedSuccessfully() {
        showSavedDialog(R.string.dialog_content_image_saved);
    }

    @Override
    public void onVideoSavedSuccessfully() {
        showSavedDialog(R.string.dialog_content_video_saved);
    }

    /**
     * The image and video saved messages share this one title and differ only in the message.
     */
    private void showSavedDialog(int messageResId) {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_photo_saved)
                .setMessage(messageResId)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // The spinner is dismissed even when there is no throwable to show.
        hideLoading();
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
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }
}
