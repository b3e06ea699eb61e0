/*
 * Dagger MembersInjector that fills Low6RacingActivity's injected fields from providers.
 * injectMembers first sets the base activity's database manager through
 * BaseActivity_MembersInjector, then sets spinnerLoading, presenter, navigator and
 * analyticsTracker, calling each provider's get once per injection. The static inject methods each
 * set one field from a provider given by the caller.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class Low6RacingActivity_MembersInjector implements MembersInjector<Low6RacingActivity> {
  /**
   * Used only to pass to BaseActivity_MembersInjector for the inherited database manager field.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Low6Presenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Low6RacingActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These assert statements run only when assertions are enabled, so otherwise a null provider
    // is stored without complaint.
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
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<Low6RacingActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new Low6RacingActivity_MembersInjector(
        databaseManagerProvider,
        spinnerLoadingProvider,
        presenterProvider,
        navigatorProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(Low6RacingActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, then this class's own fields. Each get call may return a
    // new object or a shared one, depending on the binding.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets a single field, so one member can be injected on its own.
   */
  public static void injectSpinnerLoading(
      Low6RacingActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      Low6RacingActivity instance, Provider<Low6Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      Low6RacingActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalyticsTracker(
      Low6RacingActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
