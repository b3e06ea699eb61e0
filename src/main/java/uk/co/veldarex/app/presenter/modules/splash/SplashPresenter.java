/*
 * Decides where the app goes after the splash screen. On attach the view is asked to check
 * versioning; launchActivity, called afterwards, opens the main screen when a stored User and a
 * non-empty token both exist, and otherwise wipes credentials and opens sign-in. The login check
 * and the wipe are also static, so other code holding the same helpers can reuse them.
 */
package uk.co.veldarex.app.presenter.modules.splash;

import android.text.TextUtils;
import android.util.Log;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;

public class SplashPresenter extends Presenter<SplashMvpView> {

  private AppApi api;
  private ApiClient apiClient;
  private PreferenceUtils preferenceUtils;
  private DatabaseManager databaseManager;

  public SplashPresenter(final PreferenceUtils preferenceUtils,
                         final DatabaseManager databaseManager) {
    this.preferenceUtils = preferenceUtils;
    this.databaseManager = databaseManager;
  }

  @Override
  public void onViewAttached() {
    getMvpView().checkVersioning();
  }

  private boolean isUserLoggedIn() {
    return isUserLoggedIn(preferenceUtils, databaseManager);
  }

  /**
   * Both are required: a User row without a token, or a token without a User row, counts as logged
   * out.
   */
  public static boolean isUserLoggedIn(final PreferenceUtils preferenceUtils,
                                       final DatabaseManager databaseManager) {
    return databaseManager.findFirst(User.class) != null
        &&
    !TextUtils.isEmpty(preferenceUtils.getToken());
  }

  private void clearCredentials() {
    clearCredentials(preferenceUtils, databaseManager);
  }

  public static void clearCredentials(final PreferenceUtils preferenceUtils,
                                       final DatabaseManager databaseManager) {
    // Authorization is cleared before the delete, so it stays cleared even if the delete fails;
    // that failure is only logged.
    preferenceUtils.setAuthorization(null);
    try {
      databaseManager.deleteByClass(User.class);
    } catch (DatabaseManager.DatabaseManagerException e) {
      Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
    }
  }

  public void launchActivity() {
    // Nothing happens if the view has already detached.
    if (isViewAttached()) {
      if (isUserLoggedIn()) {
        getMvpView().launchMainActivity();
      } else {
        clearCredentials();
        getMvpView().launchSignInActivity();
      }
    }
  }
}
