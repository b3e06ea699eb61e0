/*
 * Activity that shows a live camera preview and turns captures into shared photos or processed
 * videos. onCreate sets up the toolbar and the camera listener with facing 0; onResume starts the
 * camera half a second later on a separate thread, and onPause interrupts that thread and stops
 * the camera. A photo is decoded with rotation, kept in ResultHolder and passed to the share view,
 * while a video is combined with two border images through CameraPresenter. The toolbar toggle
 * switches camera facing, and the new value is used by later captures.
 */
package uk.co.veldarex.app.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.wonderkiln.camerakit.CameraListener;
import com.wonderkiln.camerakit.CameraView;

import java.io.File;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.camera.ResultHolder;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.camera.ExifUtil;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

/**
 * This class represents the camera view for the app.
 */
public class AugmentedReality extends BaseActivity {

  @Inject
  Navigator navigator;
  @Inject
  CameraPresenter presenter;
  @Inject
  AnalyticsTracker analyticsTracker;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.cameraView)
  CameraView cameraView;

  /**
   * Replaced by toggleFacing's return value; onPictureTaken compares it with 1 and onVideoTaken
   * passes it to processVideo.
   */
  private int facing;
  /**
   * Set from inside the delayed-start thread so that onPause can interrupt it.
   */
  private Thread delayThread;

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_augmented_reality;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupView();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Start the camera after a short delay on a background thread
    Thread t = new Thread(new Runnable() {
      @Override
      public void run() {
        delayThread = Thread.currentThread();
        try {
          // An interrupt during this sleep throws InterruptedException, caught below, so start()
          // is skipped.
          Thread.sleep(500);
          cameraView.start();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    t.start();

  }

  @Override
  protected void onPause() {
    if (delayThread != null) {
      delayThread.interrupt();
    }
    cameraView.stop();
    super.onPause();
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      final Drawable drawable = AppFontUtil.getDrawable(this,
          AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, true);
      getSupportActionBar().setHomeAsUpIndicator(drawable);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setTitle("");
  }

  private void setupCameraView() {
    cameraView.setCameraListener(new CameraListener() {
      @Override
      public void onPictureTaken(byte[] jpeg) {
        super.onPictureTaken(jpeg);
        final Bitmap bitmap = ExifUtil.decodeBitmapWithRotation(jpeg, facing == 1);
        ResultHolder.setImage(bitmap);
        navigator.navigateToShareView(AugmentedReality.this, CameraActivity.ShootType.Camera);
      }

      @Override
      public void onVideoTaken(File video) {
        super.onVideoTaken(video);
        // Borders are stored one after the other through nested callbacks, so processVideo runs
        // only once both files exist.
        presenter.storeBorder("borderTop.png", null, (uri1, fileTop) -> {
          presenter.storeBorder("borderBottom.png", null, (uri2, fileBottom) -> {
            presenter.processVideo(facing, video, fileTop, fileBottom);
          });
        });
      }
    });
    cameraView.setFacing(facing);
    cameraView.setVideoQuality(0);
  }

  private void setupView() {
    analyticsTracker.logPageViewed("Camera/Video");

    // Must be set before setupCameraView, which applies it through setFacing.
    facing = 0;

    setupToolbar();
    setupCameraView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's home button behaves like the system back button.
        onBackPressed();
        result = true;
        break;
      case R.id.action_toggle:
        facing = cameraView.toggleFacing();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  @Override
  protected void setupActivityComponent(final ComponentsHelper componentsHelper) {
    // Injects this activity's fields through the app component extended with an ActivityModule for
    // this activity.
    componentsHelper.getAppComponent()
        .plus(new ActivityModule(this))
        .inject(this);
  }
}
