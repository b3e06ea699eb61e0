/*
 * Fills the injected fields of a ProfileActivity from five javax.inject providers passed to the
 * constructor or to create. injectMembers sets the database manager through
 * BaseActivity_MembersInjector, then the spinner, presenter, navigator and analytics tracker,
 * calling get() once per field each time it runs. The static injectX methods set one field each,
 * so one field can be refilled without touching the rest.
 */
package uk.co.veldarex.app.view.modules.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProfileActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at its first get().
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProfileActivity_MembersInjector(
        databaseManagerProvider,
        spinnerLoadingProvider,
        presenterProvider,
        navigatorProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity fails here with a message, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set through the base class's own injector, and ProfileActivity's
    // own fields follow it.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // These fields are written directly on the activity, so they cannot be private; making one
    // private stops this class from compiling.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Sets only the spinner to a fresh get() result from the given provider and leaves the other
   * fields untouched.
   */
  public static void injectSpinnerLoading(
      ProfileActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      ProfileActivity instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      ProfileActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalyticsTracker(
      ProfileActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
