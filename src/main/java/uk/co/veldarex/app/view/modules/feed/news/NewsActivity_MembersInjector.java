/*
 * Sets the dependencies of a NewsActivity from providers: the database manager through
 * BaseActivity's injector first, then the navigator, spinner, presenter and analytics tracker.
 * injectMembers sets every field in one call, and the static inject methods each set one field.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so what each instance gets
   * depends on the provider's own scoping.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<NewsFeedPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public NewsActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() is called.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Factory that simply wraps the five providers in a new injector.
   */
  public static MembersInjector<NewsActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NewsActivity_MembersInjector(
        databaseManagerProvider,
        navigatorProvider,
        spinnerLoadingProvider,
        presenterProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // A null activity fails right away with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set before the subclass fields.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.navigator = navigatorProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets one field from a single provider, for callers that need only that field.
   */
  public static void injectNavigator(
      NewsActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectSpinnerLoading(
      NewsActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      NewsActivity instance, Provider<NewsFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      NewsActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
