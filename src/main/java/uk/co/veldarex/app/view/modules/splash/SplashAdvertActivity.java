/*
 * Shows an advert splash for a fixed delay, then attaches itself to the splash presenter, which
 * drives the move to the main or sign-in screen. Tapping the advert sets isAdvertClicked and opens
 * a web view. While the flag is set, both launch callbacks do nothing. When the user returns,
 * onResume clears the flag and re-runs the update check, which restarts the presenter's launch
 * flow. The delayed attach is cancelled in onDestroy.
 */
package uk.co.veldarex.app.view.modules.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.presenter.modules.splash.SplashMvpView;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.versioning.UpdateChecker;

public class SplashAdvertActivity extends BaseActivity implements SplashMvpView {

    public static final String TAG = SplashAdvertActivity.class.getSimpleName();

    /**
     * Delay in milliseconds before the presenter is attached, because Handler.postDelayed takes
     * milliseconds; 1500 means 1.5 seconds.
     */
    private static final int SPLASH_TIME_OUT = 1500;

    private Handler handler;

    @Inject
    SplashPresenter presenter;

    @Inject
    Navigator navigator;

    /**
     * True between an advert tap and the next onResume. While it is true, launchMainActivity and
     * launchSignInActivity do not navigate, so the web view is not replaced.
     */
    boolean isAdvertClicked;

    /**
     * Builds an explicit intent that starts this activity from any context.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, SplashAdvertActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        // Starts every creation, including one after a configuration change, with navigation
        // allowed.
        isAdvertClicked = false;

        launchActivity();
    }

    private void launchActivity() {
        // The handler is kept in a field so onDestroy can cancel the pending attach, because it is
        // built on the main thread and posts its runnable there.
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                presenter.attachView(SplashAdvertActivity.this);

            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so the delayed attachView
        // cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
    }

    private void setupView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.relativeLayout)
    public void openWebView() {
        // The flag is set before navigating, so any launch callback that arrives while the web
        // view is open is ignored.
        isAdvertClicked = true;
        navigator.navigateToSplashAdvertWebView(this, R.string.splash_advert_url);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_splash_advert;
    }

    @Override
    public void checkVersioning() {
        // Same update-check path as in onResume; the lambda calls presenter.launchActivity once
        // UpdateChecker invokes it.
        new UpdateChecker(this, () -> presenter.launchActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");

        // The flag is cleared before the update check, so that when the presenter answers, the
        // launch methods are no longer blocked.
        if (isAdvertClicked) {

            isAdvertClicked = false;
            new UpdateChecker(SplashAdvertActivity.this, () -> presenter.launchActivity());
        }

    }

    /**
     * Leaving the body empty stops the default behaviour of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the advert splash screen
    }

    @Override
    public void launchMainActivity() {
        // Example: the user taps the advert and a launch callback fires while the web view is
        // open, so this returns without navigating. The flow restarts from onResume.
        if (!isAdvertClicked) {
            navigator.navigateToMainView(this);
            finish();
        }
    }

    @Override
    public void launchSignInActivity() {
        if (!isAdvertClicked) {
            navigator.navigateToSignInView(this);
            finish();
        }
    }
}
