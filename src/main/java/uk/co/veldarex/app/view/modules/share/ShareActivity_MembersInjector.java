/*
 * Sets ShareActivity's @Inject fields from Dagger providers. injectMembers first sets the base
 * class's database manager through BaseActivity_MembersInjector, then the spinner, presenter,
 * navigator and analytics tracker, each from its own provider's get(). The static inject methods
 * set one field each, with no null check on the instance.
 */
package uk.co.veldarex.app.view.modules.share;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.share.SharePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  /**
   * Provider for a BaseActivity field; it is passed on to the base class injector rather than used
   * to set a field here.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<SharePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ShareActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<SharePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, on its first get().
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<ShareActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<SharePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ShareActivity_MembersInjector(
        databaseManagerProvider,
        spinnerLoadingProvider,
        presenterProvider,
        navigatorProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // A null activity fails with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go first, so the database manager is set before this class's own fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // Each field comes from a separate get() call. Whether an instance is shared with other
    // objects depends on that provider's scope.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectSpinnerLoading(
      ShareActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      ShareActivity instance, Provider<SharePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      ShareActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalyticsTracker(
      ShareActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
