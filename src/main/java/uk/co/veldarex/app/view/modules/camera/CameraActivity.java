/*
 * Runs a full-screen camera preview for taking a photo or a video of up to 20 seconds, with a
 * swipeable carousel of assets whose top and bottom border images are laid over the preview, and a
 * dialog that starts an augmented-reality flow. onCreate builds the views and attaches both
 * presenters, onResume starts the camera after a 500 ms delay on a background thread, and onPause
 * ends any recording and stops the camera. A photo is decoded, stored in ResultHolder and handed
 * to the share view. A video first has both border images stored through the presenter, which then
 * processes it and reports back through onVideoCapturedStart, onVideoCapturedFinish or
 * onVideoCapturedFailure. Recording state is simply whether countDownTimer is non-null, and an AR
 * result from the native activity (request 1235) returns the user to the main view.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.wonderkiln.camerakit.CameraListener;
import com.wonderkiln.camerakit.CameraView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.artoolkit.ar.samples.nftSimple.nftSimpleActivity;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.ArUtils;
import uk.co.veldarex.app.commons.utils.ViewUtils;
import uk.co.veldarex.app.model.api.models.AugmentedRealityResult;
import uk.co.veldarex.app.model.db.models.AssetItem;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArMvpView;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.camera.CameraMvpView;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.camera.CameraShootView;
import uk.co.veldarex.app.view.ui.camera.ExifUtil;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.layout_manager.CenterZoomLayoutManager;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;
import uk.co.veldarex.app.view.ui.swipe.SwipeTouchListener;

/**
 * Implements CameraMvpView and ArMvpView to receive callbacks from the two injected presenters,
 * and the shoot view listener to receive shutter presses from cameraShootView.
 */
public class CameraActivity extends BaseActivity implements CameraMvpView, ArMvpView, CameraShootView.OnCameraShootViewListener {
    /**
     * Its ordinal travels in EXTRA_SHOOT_TYPE, and getLaunchType indexes values() with it, so the
     * order of the constants is what the extra encodes.
     */
    public enum ShootType {
        Camera,
        Video
    }

    /**
     * Length of a video recording in seconds: the countdown runs DEFAULT_SECONDS * 1000 = 20000
     * ms, and its onFinish stops the recording.
     */
    private static final int DEFAULT_SECONDS = 20;

    private static final String TAG = "CameraActivity";

    private static final String EXTRA_SHOOT_TYPE = "extraShootType";
    private static final String EXTRA_SHOW_AR = "shouldLaunchArMode";
    /**
     * Finds the carousel child currently snapped to the centre; both the scroll listener and the
     * swipe gesture use it to learn the selected position.
     */
    private LinearSnapHelper snapHelper;
    private FilterAdapter adapter;
    /**
     * The asset most recently picked in onAssetItemSelected; each Glide callback compares its own
     * asset with this one, so a late load for an earlier asset is ignored.
     */
    private AssetItem selectedAsset;

    /**
     * Non-null exactly while a video is being recorded; isRecording relies on this, so startTime
     * and stopTime must be the only places that set it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set from inside the delay thread that onResume starts, so it stays null until that thread
     * begins running. Interrupting it during its sleep raises an exception that run catches, which
     * skips cameraView.start.
     */
    private Thread delayThread0;
    /**
     * 0 selects the back camera and 1 the front camera. It is updated from toggleFacing and read
     * both for photo mirroring and by processVideo.
     */
    private int facing;

    @Inject
    CameraPresenter presenter;

    @Inject
    ArPresenter arPresenter;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    Navigator navigator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cameraView)
    CameraView cameraView;

    @BindView(R.id.carousel)
    RecyclerView carouselRecyclerView;

    @BindView(R.id.bottom_container)
    View bottomContainerView;

    @BindView(R.id.overlay)
    View overlayView;

    @BindView(R.id.border_top)
    ImageView borderTopView;

    @BindView(R.id.border_bottom)
    ImageView borderBottomView;

    @BindView(R.id.cameraShootView)
    CameraShootView cameraShootView;

    @BindView(R.id.button_camera)
    View cameraButton;

    @BindView(R.id.button_video)
    View videoButton;

    @BindView(R.id.timelapse)
    TextView timeLapseView;

    @BindView(R.id.camera_container)
    View cameraContainerView;

    // Shown while a captured video is being processed
    private android.support.v7.app.AlertDialog progressDialog;

    /**
     * Navigate to this Activity
     */
    public static Intent getCallingIntent(@NonNull Context context, ShootType type) {
        // The shoot type is stored as its ordinal int; getLaunchType reads it back and falls back
        // to Camera when the extra is absent.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_SHOOT_TYPE, type.ordinal());
        return intent;
    }

    /**
     * Navigate to this Activity and optionally launch the AR dialog.
     * <p>
     * If the EXTRA_SHOW_AR extra bundle is set to true then the ar dialog is shown.
     */
    public static Intent getCallingIntent(@NonNull Context context, boolean showAr) {
        // This intent carries no shoot type, so an activity started with it opens in Camera mode.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_SHOW_AR, showAr);
        return intent;
    }


    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity-scoped subcomponent bound to this activity and fills the @Inject
        // fields: both presenters, the spinner, the tracker and the navigator.
        componentsHelper
                .getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        Log.d(TAG, "onCreate");
        // Both presenters stay attached for the activity's whole life and are detached only in
        // onDestroy.
        presenter.attachView(this);
        arPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_SHOW_AR)) {
            if (intent.getBooleanExtra(EXTRA_SHOW_AR, false)) {
                displayArDialog(true);
                // Resets the flag on this intent, so code that reads the same intent again sees
                // false and does not show the AR dialog a second time.
                intent.putExtra(EXTRA_SHOW_AR, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a spinner still showing from before the activity was paused, for example one
        // shown while the AR request was running.
        if (spinnerLoading.isShowing()) {
            spinnerLoading.dismiss();
        }
        // Start the camera after a short delay
        new Thread(new Runnable() {
            @Override
            public void run() {
                delayThread0 = Thread.currentThread();
                try {
                    Thread.sleep(500);
                    cameraView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        // The delay thread is interrupted only while it is still alive; once it has finished
        // sleeping and called start, interrupting it no longer matters.
        if (delayThread0 != null) {
            if (delayThread0.isAlive()) {
                delayThread0.interrupt();
            }
        }
        // A recording is ended first, as its time limit ends it. Then the camera is released while
        // the activity is paused, and onResume starts it again after its delay.
        if (isRecording()) {
            stopRecording();
        }
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Releases both presenters, matching the attachView calls in onCreate.
        presenter.detachView();
        arPresenter.detachView();
    }

    private ShootType getLaunchType() {
        // When the extra is missing, Camera's ordinal is used. For example, 1 maps to Video, while
        // a value outside 0..1 would make the array index throw.
        int type = getIntent().getIntExtra(EXTRA_SHOOT_TYPE, ShootType.Camera.ordinal());
        return ShootType.values()[type];
    }

    private void setupView() {
        // Logged once for each onCreate, because setupView runs only from there.
        analyticsTracker.logPageViewed("Camera/Video");

        // back camera
        facing = 0;
        // facing has to be set before setupCameraView, which passes it to cameraView.setFacing.
        setupToolbar();
        setupCameraView();
        setupBottomShootView();
        setupCarousel();
        setupGesture();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, true);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title is empty, so the toolbar shows only the back icon and the menu.
        setTitle("");
    }

    private void setupCameraView() {
        // The listener has two result paths: still photos arrive as JPEG bytes in onPictureTaken,
        // and recordings arrive as a File in onVideoTaken.
        cameraView.setCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);
                // facing 1 is the front camera
                Bitmap bitmap = ExifUtil.decodeBitmapWithRotation(jpeg, facing == 1);
                // ResultHolder keeps the bitmap for the share screen, which is opened with
                // ShootType.Camera.
                ResultHolder.setImage(bitmap);
                navigator.navigateToShareView(CameraActivity.this, ShootType.Camera);
            }

            @Override
            public void onVideoTaken(File video) {
                super.onVideoTaken(video);
                // Store Top Border
                presenter.storeBorder("borderTop.png", borderTopView,
                        (uri, fileTop) -> {
                            // Store Bottom Border
                            presenter.storeBorder("borderBottom.png", borderBottomView,
                                    (uri1, fileBottom) -> {
                                        // Process Video
                                        presenter.processVideo(facing, video, fileTop, fileBottom);
                                    });
                        });
            }
        });
        // This applies the initial back-camera value that setupView set before calling this
        // method.
        cameraView.setFacing(facing);
        cameraView.setVideoQuality(0);
    }

    @Override
    public void showUnsupportedExceptionDialog(@Nullable Throwable e) {
        // The dialog cannot be cancelled, so its OK button, which finishes the activity, is the
        // only way out.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.device_not_supported)
                .setMessage(R.string.device_not_supported_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    finish();
                })
                .create()
                .show();
    }

    private void setupBottomShootView() {
        cameraShootView.setListener(this);
        // Sets the initial mode from the launch type; the switch covers both enum constants.
        switch (getLaunchType()) {
            case Camera:
                cameraShootView.setCameraSelected();
                break;
            case Video:
                cameraShootView.setVideoSelected();
                break;
        }
    }

    private void setupCarousel() {
        // A horizontal layout together with a LinearSnapHelper makes one item at a time settle
        // into the centre of the carousel.
        final LinearLayoutManager linearLayoutManager = new CenterZoomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        carouselRecyclerView.setLayoutManager(linearLayoutManager);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(carouselRecyclerView);
        // The adapter starts with the presenter's current results; onAssetsSuccessful later
        // replaces its items.
        adapter = new FilterAdapter(this, presenter.getResults());
        carouselRecyclerView.setAdapter(adapter);
        carouselRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // An asset is selected only once scrolling has settled, so the positions
                    // passed during a fling never trigger border loads.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        final View centerView = snapHelper.findSnapView(linearLayoutManager);
                        if (centerView != null) {
                            final int position = recyclerView.getChildAdapterPosition(centerView);
                            onAssetItemSelected(position);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemSizeListener(new FilterAdapter.OnItemSizeListener() {
            @Override
            public void onItemSize(int width) {
                // The listener removes itself, so the padding is applied once, for the first item
                // width reported.
                adapter.setOnItemSizeListener(null);
                // The padding lets the first and last items sit in the centre. For example, a 1080
                // px carousel with 360 px items gets (1080 - 360) / 2 = 360 px of padding on each
                // side.
                final int padding = (carouselRecyclerView.getMeasuredWidth() - width) / 2;
                carouselRecyclerView.setPadding(padding, 0, padding, 0);
                // If this scroll moves the list, it ends in SCROLL_STATE_IDLE, and the scroll
                // listener then selects the centred item.
                carouselRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void setupGesture() {
        overlayView.setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onSwipe(Swipe swipe) {
                // Swipes are ignored while recording, so the borders cannot change during a video.
                if (!isRecording()) {
                    final View centerView = snapHelper.findSnapView(carouselRecyclerView.getLayoutManager());
                    if (centerView != null) {
                        final int position = carouselRecyclerView.getChildAdapterPosition(centerView);
                        switch (swipe) {
                            case left:
                                // A left swipe moves to the next item only if one exists. With 5
                                // items, a left swipe at position 4 does nothing, and a right
                                // swipe at position 0 does nothing either.
                                if (position < adapter.getItemCount() - 1) {
                                    carouselRecyclerView.smoothScrollToPosition(position + 1);
                                }
                                break;
                            case right:
                                if (position > 0) {
                                    carouselRecyclerView.smoothScrollToPosition(position - 1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onClick(MotionEvent e) {
                if (!isRecording()) {
                    // A tap shows or hides the toolbar and bottom controls, except during a
                    // recording.
                    CameraAnimation.toggleVisibility(CameraActivity.this, toolbar, bottomContainerView);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.camera, menu);
        Drawable drawable = AppFontUtil.getDrawable(this,
                AppFontIcons.app_flip_camera_lo, AppFontIcons.app_flip_camera_hi, Color.WHITE, true);
        // Swaps the flip-camera menu item's icon for a white font-icon drawable.
        menu.findItem(R.id.action_toggle).setIcon(drawable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_toggle:
                // toggleFacing returns the new facing, which is stored so that later photo
                // decoding and video processing use the camera now active.
                facing = cameraView.toggleFacing();
                break;
            default:
                // Any other menu item is passed to the superclass, and its result is returned.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Clears ResultHolder and both border views before loading anything, so a newly chosen asset
     * never shows the previous asset's borders. If getItem returns null, the borders simply stay
     * empty.
     */
    public void onAssetItemSelected(int position) {
        if (!isFinishing()) {
            final AssetItem asset = adapter.getItem(position);
            selectedAsset = asset;
            ResultHolder.dispose();
            borderTopView.setImageDrawable(null);
            borderBottomView.setImageDrawable(null);
            if (asset != null) {
                final String urlTop = asset.getBorderTopUrl();
                final String urlBottom = asset.getBorderBottomUrl();

                if (!TextUtils.isEmpty(urlTop)) {
                    // Loads the image into a SimpleTarget rather than straight into the view, so
                    // the same drawable can be kept in ResultHolder as well as shown.
                    // DiskCacheStrategy.NONE means Glide keeps no disk copy of the image.
                    Glide.with(this).load(urlTop).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideBitmapDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Late loads that finish after the activity starts finishing, or after
                            // another asset is selected, do not touch ResultHolder or the views.
                            if (!isFinishing() && asset == selectedAsset) {
                                ResultHolder.setBorderTopDrawable(glideBitmapDrawable);
                                borderTopView.setImageDrawable(glideBitmapDrawable);
                            }
                        }
                    });
                }

                if (!TextUtils.isEmpty(urlBottom)) {
                    Glide.with(this).load(urlBottom).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideBitmapDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The same staleness check as for the top border: the drawable is
                            // applied only while this asset is still the selected one.
                            if (!isFinishing() && asset == selectedAsset) {
                                ResultHolder.setBorderBottomDrawable(glideBitmapDrawable);
                                borderBottomView.setImageDrawable(glideBitmapDrawable);
                            }
                        }
                    });
                }
            }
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

    @Override
    public void onAssetsSuccessful(List<AssetItem> response) {
        // Results that arrive before setupCarousel has created the adapter are dropped.
        if (adapter != null) {
            adapter.updateItems(response);
            // Posted to the Handler of the current thread's looper, so the refresh runs after
            // updateItems. The one-pixel smoothScrollBy makes a scroll that ends in
            // SCROLL_STATE_IDLE, which lets the scroll listener select the centred asset.
            new Handler().post(() -> {
                adapter.notifyDataSetChanged();
                carouselRecyclerView.smoothScrollBy(1, 0);
            });
        }
    }




    @Override
    public void onArSuccess(AugmentedRealityResult results) {
        spinnerLoading.dismiss();
        // Convert the result to a Json String and send it to the native AR library.
        Gson gson = new Gson();
        // Request code 1235 is matched in onActivityResult. The native activity receives the whole
        // result as JSON together with the markers data file.
        startActivityForResult(nftSimpleActivity.getCallingIntent(this, gson.toJson(results), ArUtils.getMarkersDatFile()), 1235);
    }

    @Override
    public void showNoArDialog() {
        // There is no ar to display
        new AppDialog.Builder(this)
                .setTitle(R.string.no_ar_title)
                .setMessage(R.string.no_ar_text)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onArError(Throwable throwable) {
        // A null throwable shows no dialog.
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
    public void onNewArSuccess() {
        // Only dismisses the video progress dialog, if it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String baseCode = getResources().getString(R.string.base_url_staging);
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // The progress dialog is always dismissed first; a dialog appears only for a non-null
        // throwable.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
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
    public void onError(int resId) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A resource id of 0 means there is no message, so no dialog is shown.
        if (resId != 0) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(resId)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onVideoCapturedStart() {
        // The progress dialog is created lazily the first time a video is processed and reused for
        // later videos.
        if (progressDialog == null) {
            progressDialog = ViewUtils.getProgressDialog(this, R.string.progress_please_wait, R.string.progress_processing_video);
        }
        progressDialog.show();
    }

    @Override
    public void onVideoCapturedFinish(Uri uri, File file) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The processed video's Uri and File are kept in ResultHolder for the share screen, which
        // is opened with ShootType.Video.
        ResultHolder.setVideo(uri, file);
        navigator.navigateToShareView(CameraActivity.this, ShootType.Video);
    }

    @Override
    public void onVideoCapturedFailure() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // If showing the resource-based error throws, the exception is wrapped and shown through
        // the Throwable overload.
        try {
            onError(R.string.error_video_process);
        } catch (Exception e) {
            onError(new Throwable(e));
        }
    }

    /**
     * Recording state lives only in the timer field, and stopTime sets it to null.
     */
    private boolean isRecording() {
        return countDownTimer != null;
    }

    private void startRecording() {
        // The shoot view changes first, then the camera starts recording, then the countdown
        // starts, and finally the bars animate out with the timer text shown.
        cameraShootView.startRecording();
        cameraView.startRecordingVideo();
        startTime();
        CameraAnimation.startRecording(toolbar, carouselRecyclerView, bottomContainerView, cameraButton, videoButton, timeLapseView);
    }

    private void stopRecording() {
        try {
            // stopTime nulls the timer before cameraView.stopRecordingVideo, so isRecording is
            // already false even if a RuntimeException is logged here. onVideoTaken follows when
            // the camera delivers the file.
            cameraShootView.stopRecording();
            stopTime();
            CameraAnimation.stopRecording(toolbar, carouselRecyclerView, cameraButton, videoButton, timeLapseView);
            cameraView.stopRecordingVideo();
        } catch (RuntimeException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onShootPressed(boolean isVideo) {
        // In video mode the same button both starts and stops a recording. A photo arrives later,
        // asynchronously, in onPictureTaken.
        if (isVideo) {
            if (!isRecording()) {
                startRecording();
            } else {
                stopRecording();
            }
        } else {
            cameraView.captureImage();
        }
    }

    private void activateAr(Dialog dialog) {
        // The dialog is dismissed before the request is made. The presenter answers through
        // onArSuccess, showNoArDialog or onArError.
        dialog.dismiss();
        arPresenter.performApiCall();
    }

    /**
     * Suppresses the lint API-level warning for this.getDrawable(int) in the last branch, a
     * Context method that needs API 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void displayArDialog(boolean show) {

        String name = getString(R.string.app_name);
        // The app name fills the %s in the dialog message resource.
        String ar = String.format(getString(R.string.ar_dialog_message_s), name);
        // The three branches build the same dialog and differ only in how the icon is loaded and
        // how it is tinted: colorButton, ar_button_color, or no tint colour. The first flavor
        // whose value matches decides which is used.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            new AppDialog.Builder(this)
                    .setDialogIcon(ContextCompat.getDrawable(this, R.drawable.ar_symbol), R.color.colorButton)
                    .setTitle(getString(R.string.activate_ar))
                    .setMessage(ar)
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(getString(R.string.activate_ar_btn), (dialog, which) -> {
                        activateAr((Dialog) dialog);
                    })
                    .show();
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {
            new AppDialog.Builder(this)
                    .setDialogIcon(ContextCompat.getDrawable(this, R.drawable.ar_symbol), R.color.ar_button_color)
                    .setTitle(getString(R.string.activate_ar))
                    .setMessage(ar)
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(getString(R.string.activate_ar_btn), (dialog, which) -> {
                        activateAr((Dialog) dialog);
                    })
                    .show();
        } else {
            new AppDialog.Builder(this)
                    .setDialogIcon(this.getDrawable(R.drawable.ar_symbol))
                    .setTitle(getString(R.string.activate_ar))
                    .setMessage(ar)
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(getString(R.string.activate_ar_btn), (dialog, which) -> {
                        activateAr((Dialog) dialog);
                    })
                    .show();

        }
    }

    private void stopTime() {
        // Safe to call when no recording is running; afterwards the timer is always null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    private void startTime() {
        // An existing timer is reused; calling start on it runs the countdown again from the full
        // duration.
        if (countDownTimer == null) {
            setTimeLapseSeconds(DEFAULT_SECONDS);
            // Counts 20000 ms down, with a tick every 100 ms.
            countDownTimer = new CountDownTimer(DEFAULT_SECONDS * 1000, 100) {
                public void onTick(long millisUntilFinished) {
                    // Rounds up, so 19950 ms shows 20 and 100 ms shows 1; the display reads 0 only
                    // when onFinish runs. The clamps keep the value within 0..DEFAULT_SECONDS.
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                    if (seconds > DEFAULT_SECONDS) {
                        seconds = DEFAULT_SECONDS;
                    }
                    if (seconds < 0) {
                        seconds = 0;
                    }
                    setTimeLapseSeconds(seconds);
                }

                public void onFinish() {
                    setTimeLapseSeconds(0);
                    // The timer is still non-null here, so onShootPressed(true) takes the
                    // stopRecording branch and ends the video at the limit.
                    onShootPressed(true);
                }
            };
        }
        countDownTimer.start();
    }

    private void setTimeLapseSeconds(int seconds) {
        // For example, 7 becomes 00:00:07. Locale.ENGLISH keeps the digits ASCII whatever the
        // device locale.
        timeLapseView.setText(String.format(Locale.ENGLISH, "00:00:%02d", seconds));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the AR activity started in onArSuccess leads to the main
        // view; any other result leaves the camera screen open.
        if (requestCode == 1235 && resultCode == RESULT_OK) {
            navigator.navigateToMainView(this);
        }
    }
}
