/*
 * Fills the injectable fields of FeedActivity from three providers. The database manager is set
 * through BaseActivity's injector, then presenter and analyticsTracker are each taken from their
 * provider's get(). The static inject methods each set one field on their own.
 */
package uk.co.veldarex.app.view.modules.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;

public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {

  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SocialFeedPresenter> presenterProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  
  public FeedActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider, Provider<SocialFeedPresenter> presenterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null presenter or
    // tracker provider fails later, at its get() call in injectMembers.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<FeedActivity> create(Provider<DatabaseManager> databaseManagerProvider, Provider<SocialFeedPresenter> presenterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
      return new FeedActivity_MembersInjector(databaseManagerProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FeedActivity instance) {  
    // A null activity fails here with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, then FeedActivity's own two fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectPresenter(FeedActivity instance, Provider<SocialFeedPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(FeedActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
