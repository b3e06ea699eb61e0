/*
 * View the splash presenter drives: a version check, then a main or sign-in launch.
 */
package uk.co.veldarex.app.presenter.modules.splash;

import uk.co.veldarex.app.presenter.MvpView;

public interface SplashMvpView extends MvpView {

  void checkVersioning();

  void launchMainActivity();

  void launchSignInActivity();
}
