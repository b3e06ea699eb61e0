/*
 * Fills the four injected fields of HomeNewsFragment from Dagger providers. injectMembers sets all
 * four at once, while the static helpers each set a single field. The fragment calls this through
 * its component in setupFragmentComponent.
 */
package uk.co.veldarex.app.view.modules.feed.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class HomeNewsFragment_MembersInjector implements MembersInjector<HomeNewsFragment> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<NewsFeedPresenter> presenterProvider;
  private final Provider<SpinnerLoading> spinnerLoadingProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public HomeNewsFragment_MembersInjector(Provider<Navigator> navigatorProvider, Provider<NewsFeedPresenter> presenterProvider, Provider<SpinnerLoading> spinnerLoadingProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static factory that takes the same four providers as the constructor.
   */
  public static MembersInjector<HomeNewsFragment> create(Provider<Navigator> navigatorProvider, Provider<NewsFeedPresenter> presenterProvider, Provider<SpinnerLoading> spinnerLoadingProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      return new HomeNewsFragment_MembersInjector(navigatorProvider, presenterProvider, spinnerLoadingProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(HomeNewsFragment instance) {
    // A null fragment fails here, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call asks its provider for a value; whether that value is shared or new depends
    // on how the binding is scoped.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and leaves the others unchanged.
   */
  public static void injectNavigator(HomeNewsFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(HomeNewsFragment instance, Provider<NewsFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSpinnerLoading(HomeNewsFragment instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectAnalyticsTracker(HomeNewsFragment instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
