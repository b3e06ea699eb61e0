/*
 * Fills the injected fields of WhatsOnFullViewActivity from four providers held since
 * construction. injectMembers passes the database manager provider to
 * BaseActivity_MembersInjector, which handles the superclass member, and sets the analytics
 * tracker, presenter and spinner fields directly, calling get() once for each. The static create
 * builds an injector, and the static inject methods set one field each from a provider.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class WhatsOnFullViewActivity_MembersInjector implements MembersInjector<WhatsOnFullViewActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<WhatsOnPresenter> presenterProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  public WhatsOnFullViewActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<WhatsOnPresenter> presenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    // Null providers are only caught when JVM assertions are enabled. Otherwise a null is stored
    // and fails later, inside get().
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  public static MembersInjector<WhatsOnFullViewActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<WhatsOnPresenter> presenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    return new WhatsOnFullViewActivity_MembersInjector(
        databaseManagerProvider,
        analyticsTrackerProvider,
        presenterProvider,
        spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(WhatsOnFullViewActivity instance) {
    // Rejects a null activity up front instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is filled first, then this class's three fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectAnalyticsTracker(
      WhatsOnFullViewActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectPresenter(
      WhatsOnFullViewActivity instance, Provider<WhatsOnPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSpinnerLoading(
      WhatsOnFullViewActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }
}
