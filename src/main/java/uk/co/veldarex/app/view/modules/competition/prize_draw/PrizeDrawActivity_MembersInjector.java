/*
 * Fills PrizeDrawActivity's injected fields from four providers. The constructor or create stores
 * the providers. injectMembers first sets the database manager that belongs to BaseActivity
 * through BaseActivity_MembersInjector, then the spinner, presenter and analytics tracker, each
 * from its own get() call. The static inject methods set one field each.
 */
package uk.co.veldarex.app.view.modules.competition.prize_draw;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class PrizeDrawActivity_MembersInjector implements MembersInjector<PrizeDrawActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<PrizeDrawPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PrizeDrawActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<PrizeDrawPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<PrizeDrawActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<PrizeDrawPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PrizeDrawActivity_MembersInjector(
        databaseManagerProvider, spinnerLoadingProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PrizeDrawActivity instance) {
    // A null instance is rejected up front with an explicit message rather than failing on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first, then this class's own fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // get() is called on every injection; whether repeated calls return the same object depends on
    // how each binding is scoped.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Each helper assigns one field directly, so the field has to stay visible within this package.
   */
  public static void injectSpinnerLoading(
      PrizeDrawActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      PrizeDrawActivity instance, Provider<PrizeDrawPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      PrizeDrawActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
