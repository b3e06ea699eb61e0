/*
 * Fills App's analyticsTracker field from a provider. create wraps a provider in an injector, and
 * injectMembers throws NullPointerException for a null App before assigning a fresh provider
 * value. The static injectAnalyticsTracker does the same assignment without that null check.
 */
package uk.co.veldarex.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public App_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<App> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {  
      return new App_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectAnalyticsTracker(App instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
