/*
 * Fills the injected fields of a RaceCardActivity from Dagger providers. The five providers are
 * handed in through create or the constructor. injectMembers first lets the base activity's
 * injector set the database manager, then pulls one value from each remaining provider into the
 * matching field. The static inject methods each set a single field from a given provider. Whether
 * each get call returns a new object or a shared one depends on the bindings behind the providers.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class RaceCardActivity_MembersInjector implements MembersInjector<RaceCardActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Low6Presenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RaceCardActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails only when injection calls get on it.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<RaceCardActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RaceCardActivity_MembersInjector(
        databaseManagerProvider,
        spinnerLoadingProvider,
        navigatorProvider,
        presenterProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(RaceCardActivity instance) {
    // Rejects a null activity up front with a clear message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on the base class is set through its own injector, before the fields
    // declared on RaceCardActivity.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets only the spinner field, calling get on the provider once per call; the other static
   * methods below follow the same pattern for their own field.
   */
  public static void injectSpinnerLoading(
      RaceCardActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectNavigator(
      RaceCardActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      RaceCardActivity instance, Provider<Low6Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      RaceCardActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
