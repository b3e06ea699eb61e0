/*
 * Fills PreviewActivity's injected fields from two providers: the database manager through
 * BaseActivity's injector, and the analytics tracker directly. Each injection calls get() on each
 * provider once.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PreviewActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later at injection.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PreviewActivity_MembersInjector(databaseManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // A null target throws at once instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets only the tracker, leaving the database manager untouched.
   */
  public static void injectAnalyticsTracker(
      PreviewActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
