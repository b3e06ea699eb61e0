/*
 * Fills the injected fields of an AugmentedReality from four providers. The database manager field
 * is set through the BaseActivity injector, and the navigator, presenter and analytics tracker are
 * assigned directly from each provider's get(). The static create factory builds an injector from
 * the same providers, and each static inject method sets a single field.
 */
package uk.co.veldarex.app.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class AugmentedReality_MembersInjector implements MembersInjector<AugmentedReality> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CameraPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AugmentedReality_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CameraPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Asserts only run when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AugmentedReality> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CameraPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AugmentedReality_MembersInjector(
        databaseManagerProvider, navigatorProvider, presenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AugmentedReality instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The database manager field belongs to BaseActivity, so its injector sets it from the
    // provider.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // Each get() asks the provider again; whether the same object comes back depends on how the
    // provider is bound.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectNavigator(
      AugmentedReality instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      AugmentedReality instance, Provider<CameraPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      AugmentedReality instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
