/*
 * Fills the injected fields of Low6LeaderBoardActivity from four Dagger providers: the base
 * activity's database manager, plus the spinner, the presenter and the analytics tracker. create
 * and the constructor only store the providers. injectMembers asks each provider once per call and
 * writes the results into the activity. The static inject methods each set a single field from a
 * given provider.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class Low6LeaderBoardActivity_MembersInjector
    implements MembersInjector<Low6LeaderBoardActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Low6Presenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Low6LeaderBoardActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // on get().
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<Low6LeaderBoardActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Low6Presenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new Low6LeaderBoardActivity_MembersInjector(
        databaseManagerProvider, spinnerLoadingProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(Low6LeaderBoardActivity instance) {
    // A null instance is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first through BaseActivity's own injector, then this class's
    // three fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets only spinnerLoading and leaves the other fields untouched; the two methods below do the
   * same for their own fields.
   */
  public static void injectSpinnerLoading(
      Low6LeaderBoardActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      Low6LeaderBoardActivity instance, Provider<Low6Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      Low6LeaderBoardActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
