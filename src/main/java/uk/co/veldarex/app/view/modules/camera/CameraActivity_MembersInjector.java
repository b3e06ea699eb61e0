/*
 * Gives a camera activity its dependencies through Dagger's MembersInjector contract: the six
 * providers are passed in once through the constructor or create, and each injectMembers call
 * reads them into the activity's fields. The database manager is handed to the base activity's
 * injector, and the other five fields are written here directly. The static inject methods set one
 * field at a time from a provider, for callers that do not go through injectMembers.
 */
package uk.co.veldarex.app.view.modules.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<CameraPresenter> presenterProvider;

  private final Provider<ArPresenter> arPresenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Each provider is kept as it is and is not called here, so no dependency is built until
   * injectMembers runs.
   */
  public CameraActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<CameraPresenter> presenterProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider is
    // stored and fails later with a NullPointerException at its get() call inside injectMembers.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert arPresenterProvider != null;
    this.arPresenterProvider = arPresenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same six providers in
   * the same order.
   */
  public static MembersInjector<CameraActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<CameraPresenter> presenterProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CameraActivity_MembersInjector(
        databaseManagerProvider,
        navigatorProvider,
        spinnerLoadingProvider,
        presenterProvider,
        arPresenterProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // A null activity is rejected before any field is written, so a failed call leaves nothing
    // partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's field is set first and through its own injector, which receives the
    // provider itself rather than a value.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // get() is called once per field on each injection. Whether repeated injections share one
    // instance depends on how each binding is scoped.
    instance.navigator = navigatorProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.arPresenter = arPresenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the activity for null, so a null
   * instance fails at the field write.
   */
  public static void injectNavigator(
      CameraActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectSpinnerLoading(
      CameraActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      CameraActivity instance, Provider<CameraPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectArPresenter(
      CameraActivity instance, Provider<ArPresenter> arPresenterProvider) {
    instance.arPresenter = arPresenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      CameraActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
