/*
 * Fills ClubFeedFragment's four @Inject fields from Dagger providers. Instances come from create,
 * and injectMembers sets every field in one pass. It assigns the fields directly, which works
 * because they are package-private and this class is in the same package. Each static inject
 * method sets just one field.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.ClubFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class ClubFeedFragment_MembersInjector
    implements MembersInjector<ClubFeedFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ClubFeedPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  public ClubFeedFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ClubFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException later, when get() is called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  public static MembersInjector<ClubFeedFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<ClubFeedPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    return new ClubFeedFragment_MembersInjector(
        navigatorProvider, presenterProvider, analyticsTrackerProvider, spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(ClubFeedFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, so whether fragments share an instance depends on the
    // provider's scope.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  /**
   * The static setters have no null check. With a null instance, the provider's get() still runs,
   * and the assignment then throws a NullPointerException.
   */
  public static void injectNavigator(
      ClubFeedFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      ClubFeedFragment instance, Provider<ClubFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      ClubFeedFragment instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectSpinnerLoading(
      ClubFeedFragment instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }
}
