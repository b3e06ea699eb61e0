/*
 * Fills the injected fields of a SignActivity from six javax.inject providers passed to the
 * constructor or to create. injectMembers first sets the database manager through
 * BaseActivity_MembersInjector, then the preference utils, spinner, presenter, navigator and
 * analytics tracker, with one get() call per field each time it runs. The static injectX methods
 * each set a single field from a provider, leaving the others as they are.
 */
package uk.co.veldarex.app.view.modules.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<SignPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SignActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<SignPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Checked only when Java assertions are enabled; without them a null provider is kept, and the
    // failure shows later as a NullPointerException inside injectMembers.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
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
   * Builds the same injector as the constructor, taking the providers in the same order, and
   * returns it as the MembersInjector interface.
   */
  public static MembersInjector<SignActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<SignPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SignActivity_MembersInjector(
        databaseManagerProvider,
        preferenceUtilsProvider,
        spinnerLoadingProvider,
        presenterProvider,
        navigatorProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    // A null activity stops here with its own message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field goes first through its own injector, then this class's fields follow.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // Each field is written directly on the activity, so none can be private; a private field
    // would stop this line from compiling.
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  /**
   * Refills only the preference utils with a fresh get(); the other five fields keep what they
   * hold.
   */
  public static void injectPreferenceUtils(
      SignActivity instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }

  public static void injectSpinnerLoading(
      SignActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      SignActivity instance, Provider<SignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      SignActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Like the other single-field methods, it calls get() on the provider passed in here, not on one
   * held by an injector instance.
   */
  public static void injectAnalyticsTracker(
      SignActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
