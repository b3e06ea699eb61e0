/*
 * Fills the three @Inject fields of NewsFeedFragment from the providers given at construction.
 * injectMembers sets all three fields, while each static method sets a single field from the
 * provider it is given.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<NewsFeedPresenter> presenterProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public NewsFeedFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<NewsFeedFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NewsFeedFragment_MembersInjector(
        navigatorProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() from its provider, and whether the instances are shared
    // depends on how the provider is bound.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets only the navigator field, with no null check on the fragment.
   */
  public static void injectNavigator(
      NewsFeedFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      NewsFeedFragment instance, Provider<NewsFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      NewsFeedFragment instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
