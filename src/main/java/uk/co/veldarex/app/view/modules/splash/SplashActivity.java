/*
 * Hosts the first splash screen and acts as the view half of the splash presenter. Dependencies
 * are injected through an activity-scoped component, and the activity attaches itself to the
 * presenter in onCreate and detaches in onDestroy. When checkVersioning is called, it either hands
 * off to the advert splash or runs an update check whose callback asks the presenter to pick the
 * next screen. The presenter then answers through launchMainActivity or launchSignInActivity.
 */
package uk.co.veldarex.app.view.modules.splash;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.presenter.modules.splash.SplashMvpView;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;
import uk.co.veldarex.app.view.versioning.UpdateChecker;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    ApiClient apiClient;

    @Inject
    SplashPresenter presenter;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    Navigator navigator;

    @Override
    protected int getActivityLayoutRes() {
        return 0;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds a child component from the app component, with an ActivityModule bound to this
        // activity, and fills the @Inject fields below.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        // The presenter receives the activity only after the toolbar has been installed as the
        // action bar.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's reference to this activity, matching attachView in onCreate.
        presenter.detachView();
    }

    private void setupView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void checkVersioning() {

        // The branch is taken when any of the five flavor values equals "stratford" ignoring case;
        // in that case the advert splash takes over and this activity closes.
        if ("stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue())
                || "stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue())
                || "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue())
                || "stratford".equalsIgnoreCase(AppFlavor.SWINDON.getValue())
                || "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {

            navigator.navigateToSplashScreenAdvert(this);
            finish();

        } else {
            // The lambda runs presenter.launchActivity once UpdateChecker invokes it, and that
            // call leads back here to one of the two launch methods.
            new UpdateChecker(this, () -> presenter.launchActivity());
        }
    }

    @Override
    public void launchMainActivity() {
        navigator.navigateToMainView(this);
        // Calling finish removes the splash from the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }

    @Override
    public void launchSignInActivity() {
        navigator.navigateToSignInView(this);
        finish();
    }
}
