/*
 * Fills MatchCenterActivity's injected fields from four providers: the database manager through
 * BaseActivity_MembersInjector, then the analytics tracker and both presenters directly. get() is
 * called on every injectMembers call, so whether instances are shared depends on each provider's
 * scope. The static inject methods each set a single field from a given provider.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;

public final class MatchCenterActivity_MembersInjector implements MembersInjector<MatchCenterActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;
  private final Provider<FixturesPresenter> fixturesPresenterProvider;
  public MatchCenterActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MatchCenterPresenter> matchCenterPresenterProvider, Provider<FixturesPresenter> fixturesPresenterProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when get() is called.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
    assert fixturesPresenterProvider != null;
    this.fixturesPresenterProvider = fixturesPresenterProvider;
  }

  public static MembersInjector<MatchCenterActivity> create(Provider<DatabaseManager> databaseManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MatchCenterPresenter> matchCenterPresenterProvider, Provider<FixturesPresenter> fixturesPresenterProvider) {  
      return new MatchCenterActivity_MembersInjector(databaseManagerProvider, analyticsTrackerProvider, matchCenterPresenterProvider, fixturesPresenterProvider);
  }

  @Override
  public void injectMembers(MatchCenterActivity instance) {  
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first, through its own injector, before this class's fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }

  public static void injectAnalyticsTracker(MatchCenterActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectMatchCenterPresenter(MatchCenterActivity instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {  
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectFixturesPresenter(MatchCenterActivity instance, Provider<FixturesPresenter> fixturesPresenterProvider) {  
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }
}
