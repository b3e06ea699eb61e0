/*
 * Shows one club feed post full screen: a video if a video URL is given, otherwise an image,
 * otherwise an error dialog that closes the screen. Callers build the launch Intent with
 * getCallingIntent, which stores only non-empty strings, and the private getters read them back as
 * null when absent. onCreate logs the page view and fills the toolbar texts. Each onResume lazily
 * creates the handler, media controller and progress dialog, then passes them with the extras to
 * the static setupMedia. onPause stops and releases the video, so every resume prepares it again
 * from the URL.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.ViewUtils;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.camera.CameraAnimation;
import uk.co.veldarex.app.view.ui.camera.ShareMediaController;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class PreviewActivity extends BaseActivity {

    private static final String TAG = PreviewActivity.class.getSimpleName();

    /**
     * Intent extra keys. A value is only stored when it is non-empty, so an absent key and an
     * empty value both read back as null through getStringExtra.
     */
    private static final String EXTRA_USER = "extraUser";
    private static final String EXTRA_CAPTION = "extraCaption";
    private static final String EXTRA_DATE_FORMATTED = "extraDateFormatted";
    private static final String EXTRA_THUMBNAIL_URL = "extraThumbnail";
    private static final String EXTRA_VIDEO_URL = "extraVideo";
    private static final String EXTRA_IMAGE_URL = "extraImage";

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video)
    ScalableVideoView videoView;
    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Created on the first resume and reused afterwards; it is dismissed when the video finishes
     * preparing or reports an error.
     */
    private AlertDialog progressDialog;
    /**
     * Created in setupMedia on the UI thread, so its posts run on the main looper; prepareVideo
     * uses it to show the controller one loop after playback starts.
     */
    private Handler handler;
    private ShareMediaController shareMediaController;

    public PreviewActivity() {

    }

    /**
     * Each argument is added only when TextUtils.isEmpty is false, so null and "" are both left
     * out. For example, videoUrl null and imageUrl "x.jpg" gives an Intent with only the image
     * extra, and setupMedia then takes the image branch.
     */
    public static Intent getCallingIntent(@NonNull Context context,
                                          String user,
                                          String caption,
                                          String dateFormatted,
                                          String thumbnailUrl,
                                          String videoUrl,
                                          String imageUrl) {

        Intent callingIntent = new Intent(context, PreviewActivity.class);
        if (!TextUtils.isEmpty(user)) {
            callingIntent.putExtra(EXTRA_USER, user);
        }
        if (!TextUtils.isEmpty(caption)) {
            callingIntent.putExtra(EXTRA_CAPTION, caption);
        }
        if (!TextUtils.isEmpty(dateFormatted)) {
            callingIntent.putExtra(EXTRA_DATE_FORMATTED, dateFormatted);
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            callingIntent.putExtra(EXTRA_THUMBNAIL_URL, thumbnailUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            callingIntent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            callingIntent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        }
        return callingIntent;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Fills the @Inject fields, analyticsTracker included, through the activity subcomponent;
        // setupView dereferences analyticsTracker, so injection has to have run before it.
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Media setup runs on every resume rather than once in onCreate because onPause releases
        // the video view, which must be given its data source and prepared again.
        setupMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the controller and drops its listener, then stops and releases playback; any
        // NullPointerException raised during this is caught and ignored so the pause still
        // completes.
        try {
            if (this.shareMediaController != null) {
                this.shareMediaController.hide();
                this.shareMediaController.setVisibilityListener(null);
            }
            if (this.videoView != null) {
                if (this.videoView.isPlaying()) {
                    this.videoView.stop();
                }
                // Release runs whether or not the video was playing, so the next resume's
                // setDataSource starts from a released view.
                this.videoView.release();
            }
        } catch (NullPointerException exception) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clears the controller's listener again so its toolbar callbacks are not kept attached
        // while the activity is stopped.
        if (this.shareMediaController != null) {
            this.shareMediaController.setVisibilityListener(null);
        }
    }

    /**
     * Returns null rather than reading the extra when the key is absent; getCallingIntent omits
     * keys for empty values, so callers only ever see null or a non-empty string.
     */
    private String getStringExtra(String extraName) {
        return (getIntent().hasExtra(extraName)) ? getIntent().getStringExtra(extraName) : null;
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

        this.analyticsTracker.logPageViewed("Club Feed Preview");

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(this.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Builds the close icon from the app's font glyphs in white and puts it in place of
            // the default up arrow; the menu handler treats it as back.
            final Drawable closeDrawable = AppFontUtil.getDrawable(
                    this,
                    AppFontIcons.app_close_lo,
                    AppFontIcons.app_close_hi,
                    Color.WHITE,
                    true
            );
            getSupportActionBar().setHomeAsUpIndicator(closeDrawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView titleText = ButterKnife.findById(this.toolbar, R.id.toolbarTitle);
        String extraUser = getExtraUser();
        if (!TextUtils.isEmpty(extraUser)) {
            // Fills the post_s format with the user using Locale.ENGLISH; with no user the title
            // view keeps whatever text the layout gives it.
            titleText.setText(String.format(Locale.ENGLISH, getString(R.string.post_s), extraUser));
        }

        TextView dateText = ButterKnife.findById(this.toolbar, R.id.toolbarDate);
        String extraDateFormatted = getExtraDateFormatted();
        if (!TextUtils.isEmpty(extraDateFormatted)) {
            dateText.setText(extraDateFormatted);
        }

        TextView captionText = ButterKnife.findById(this.toolbar, R.id.toolbarCaption);
        String extraCaption = getExtraCaption();
        // An empty caption is set to GONE rather than left blank, so it takes no room in the
        // toolbar.
        if (!TextUtils.isEmpty(extraCaption)) {
            captionText.setText(extraCaption);
            captionText.setVisibility(View.VISIBLE);
        } else {
            captionText.setVisibility(View.GONE);
        }

        // Clears the activity title so the action bar shows no title of its own beside the
        // toolbar's custom text views.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The home item is the close icon set in setupToolbar, so a tap behaves exactly like
            // the back button.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void setupMedia() {
        // Init the handler if we need to, it posts to the UI thread
        if (handler == null) {
            handler = new Handler();
        }

        // Created once and reused across resumes; its visibility listener is removed in onPause
        // and onStop and set again in prepareShareMediaController when a video is set up.
        if (this.shareMediaController == null) {
            this.shareMediaController = new ShareMediaController(this);
        }

        if (progressDialog == null) {
            progressDialog = ViewUtils.getProgressDialog(
                    this,
                    R.string.progress_please_wait,
                    R.string.progress_retrieving_data
            );
        }

        // Passes null for the floating action button, so taps on the image do nothing on this
        // screen.
        setupMedia(
                this,
                handler,
                videoView,
                imageView,
                toolbar,
                shareMediaController,
                progressDialog,
                null,
                getExtraVideoUrl(),
                getExtraImageUrl(),
                getExtraThumbnailUrl()
        );
    }

    /**
     * Picks the media by priority: a non-empty videoUrl wins even when an image URL is also given,
     * then imageUrl, otherwise a non-cancelable error dialog whose OK button finishes the
     * activity. thumbnailUrl is used only in the image branch, and fab may be null.
     */
    public static void setupMedia(final Activity activity,
                                  final Handler handler,
                                  final ScalableVideoView videoView,
                                  final ImageView imageView,
                                  final Toolbar toolbar,
                                  final ShareMediaController shareMediaController,
                                  final AlertDialog progressDialog,
                                  final FloatingActionButton fab,
                                  final String videoUrl,
                                  final String imageUrl,
                                  final String thumbnailUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            setupMediaVideo(
                    activity,
                    handler,
                    videoView,
                    imageView,
                    toolbar,
                    shareMediaController,
                    progressDialog,
                    videoUrl
            );
        } else if (!TextUtils.isEmpty(imageUrl)) {
            setupMediaImage(activity, imageView, toolbar, fab, imageUrl, thumbnailUrl);
        } else {
            new AppDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(R.string.dialog_content_preview_not_supported)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        activity.finish();
                    })
                    .show();
        }
    }

    /**
     * Loads the image, if any, and wires a tap that toggles the toolbar and the optional fab.
     */
    private static void setupMediaImage(final Activity activity,
                                        final ImageView imageView,
                                        final Toolbar toolbar,
                                        final FloatingActionButton fab,
                                        final String imageUrl,
                                        final String thumbnailUrl) {
        // Load the image
        if (!TextUtils.isEmpty(imageUrl)) {
            // With a thumbnail, Glide loads it as a bitmap to show first and cross-fades to the
            // full image once that arrives; without one the full image loads on its own.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                BitmapTypeRequest<String> thumbnailRequest = Glide.with(activity)
                        .load(thumbnailUrl)
                        .asBitmap();
                Glide.with(activity)
                        .load(imageUrl)
                        .asBitmap()
                        .crossFade()
                        .thumbnail(thumbnailRequest)
                        .into(imageView);
            } else {
                Glide.with(activity)
                        .load(imageUrl)
                        .into(imageView);
            }
        }

        // The listener is set even when imageUrl is empty. A tap toggles the toolbar through
        // CameraAnimation and the fab follows the returned visibility; with a null fab the tap
        // does nothing.
        imageView.setOnClickListener(v -> {
            if (fab != null) {
                final boolean asVisibleMeansTrue = CameraAnimation.toggleVisibility(
                        activity,
                        toolbar,
                        null
                );
                if (asVisibleMeansTrue) {
                    fab.show();
                } else {
                    fab.hide();
                }
            }
        });
    }

    /**
     * Swaps the image view for the video view and starts preparing the video; an IOException while
     * setting up shows an error dialog that finishes the activity.
     */
    private static void setupMediaVideo(final Activity activity,
                                        final Handler handler,
                                        final ScalableVideoView videoView,
                                        final ImageView imageView,
                                        final Toolbar toolbar,
                                        final ShareMediaController shareMediaController,
                                        final AlertDialog progressDialog,
                                        final String videoUrl) {
        try {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // If this throws, everything after it in the block is skipped: the controller, the
            // click listener and preparation. The exception is printed and an error dialog shown.
            videoView.setDataSource(videoUrl);
            prepareShareMediaController(activity, toolbar, shareMediaController);
            videoView.requestFocus();
            // A tap toggles the toolbar, then shows or hides the controller to match. The
            // isShowing checks stop a show or hide call from being repeated when the controller is
            // already in that state.
            videoView.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    final boolean asVisibleMeansTrue = CameraAnimation.toggleVisibility(
                            activity,
                            toolbar,
                            null
                    );
                    if (asVisibleMeansTrue) {
                        if (!shareMediaController.isShowing()) {
                            shareMediaController.show();
                        }
                    } else {
                        if (shareMediaController.isShowing()) {
                            shareMediaController.hide();
                        }
                    }
                }
            });
            // The prepare, completion and error listeners are attached only after setDataSource
            // succeeds, because preparation needs the data source set first.
            prepareVideo(
                    activity,
                    handler,
                    videoView,
                    shareMediaController,
                    progressDialog
            );
        } catch (IOException exception) {
            // Reached when setDataSource throws; the dialog cannot be cancelled, so the user's
            // only way out is OK, which finishes the activity.
            exception.printStackTrace();
            new AppDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(R.string.dialog_content_video)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        activity.finish();
                    })
                    .show();
        }
    }

    private static void prepareShareMediaController(final Activity activity,
                                                    final Toolbar toolbar,
                                                    final ShareMediaController shareMediaController) {
        // Ties the toolbar to the controller: each time the controller shows or hides, the toolbar
        // follows, unless the activity is finishing.
        shareMediaController.setVisibilityListener(new ShareMediaController.OnVisibilityListener() {
            @Override
            public void onShow() {
                if (!activity.isFinishing()) {
                    CameraAnimation.showVisibility(null, toolbar, null);
                }
            }

            @Override
            public void onHide() {
                if (!activity.isFinishing()) {
                    CameraAnimation.hideVisibility(null, toolbar, null);
                }
            }
        });
    }

    /**
     * Adapts the video view to the MediaPlayerControl the controller drives. Each call checks
     * isFinishing first, returning 0 or false or doing nothing once the activity is closing.
     * Buffer percentage and audio session id are always 0, and pause and seeking in both
     * directions are always allowed.
     */
    private static MediaController.MediaPlayerControl getMediaPlayerControl(
            final Activity activity,
            final ScalableVideoView videoView) {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                if (!activity.isFinishing()) {
                    videoView.start();
                }
            }

            @Override
            public void pause() {
                if (!activity.isFinishing()) {
                    videoView.pause();
                }
            }

            @Override
            public int getDuration() {
                return (!activity.isFinishing()) ? videoView.getDuration() : 0;
            }

            @Override
            public int getCurrentPosition() {
                return (!activity.isFinishing()) ? videoView.getCurrentPosition() : 0;
            }

            @Override
            public void seekTo(int pos) {
                if (!activity.isFinishing()) {
                    videoView.seekTo(pos);
                }
            }

            @Override
            public boolean isPlaying() {
                return (!activity.isFinishing()) && videoView.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return 0;
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }
        };
    }

    /**
     * Prepares playback asynchronously and registers the prepared, completion and error listeners,
     * each of which does nothing once the activity is finishing.
     */
    private static void prepareVideo(final Activity activity,
                                     final Handler handler,
                                     final ScalableVideoView videoView,
                                     final ShareMediaController shareMediaController,
                                     final AlertDialog progressDialog) {
        // Runs when preparation completes: dismisses the progress dialog, connects the controller
        // to the video through the MediaPlayerControl adapter, anchors it and starts playback.
        videoView.prepareAsync(mp -> {
            if (!activity.isFinishing()) {
                // Hide the progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                shareMediaController.setMediaPlayer(getMediaPlayerControl(activity, videoView));
                // Finally set the anchor view for the controller...
                shareMediaController.setAnchorView(videoView);

                // Start the video and show the controller on the next UI loop
                mp.start();
                // Posting defers enabling and showing the controller until after this prepared
                // callback has returned and playback has started.
                handler.post(() -> {
                    shareMediaController.setEnabled(true);
                    shareMediaController.show();
                });
            }
        });

        // Shows the controller again when playback ends, so its controls are on screen once the
        // video is over.
        videoView.setOnCompletionListener(mp -> {
            if (!activity.isFinishing()) {
                shareMediaController.show();
            }
        });

        // On a playback error, dismisses the progress dialog and shows a non-cancelable dialog
        // whose OK finishes the activity.
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (!activity.isFinishing()) {
                // Hide the progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                new AppDialog.Builder(activity)
                        .setTitle(R.string.dialog_title_error)
                        .setMessage(R.string.dialog_content_video)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            activity.finish();
                        })
                        .show();
            }
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // the completion listener, which shows the controller behind the dialog.
            return false;
        });
    }
}
