/*
 * Fills the injectable fields of MediaContestPreviewActivity from Dagger Providers. The database
 * manager belongs to BaseActivity and is set through BaseActivity_MembersInjector. The spinner,
 * presenter and tracker are assigned directly, which works because those fields are
 * package-private in the same package.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class MediaContestPreviewActivity_MembersInjector
    implements MembersInjector<MediaContestPreviewActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SpinnerLoading> spinnerLoadingProvider;
  private final Provider<MediaContestPresenter> presenterProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MediaContestPreviewActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MediaContestPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider is
    // stored and causes a NullPointerException when injectMembers calls get.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<MediaContestPreviewActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MediaContestPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MediaContestPreviewActivity_MembersInjector(
        databaseManagerProvider, spinnerLoadingProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MediaContestPreviewActivity instance) {
    // A null instance fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then this class's fields. Each get() is resolved by
    // its provider's own scope.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets a single field, with the same effect as that field's step in injectMembers.
   */
  public static void injectSpinnerLoading(
      MediaContestPreviewActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      MediaContestPreviewActivity instance, Provider<MediaContestPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      MediaContestPreviewActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
