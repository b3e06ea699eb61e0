/*
 * Fills the injectable fields of a ManOfMatchActivity from six Dagger Provider instances held by
 * one injector object. The constructor or create captures the providers, and injectMembers then
 * pulls one value from each and assigns it. The database manager is handed to
 * BaseActivity_MembersInjector, so the superclass field is set the same way as for other
 * activities. The static inject methods each set a single field from a provider the caller
 * supplies, without needing an injector instance.
 */
package uk.co.veldarex.app.view.modules.man_of_match;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class ManOfMatchActivity_MembersInjector
    implements MembersInjector<ManOfMatchActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;

  private final Provider<MotmPresenter> motmPresenterProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public ManOfMatchActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MatchCenterPresenter> matchCenterPresenterProvider,
      Provider<MotmPresenter> motmPresenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the NullPointerException comes at its first get() in injectMembers.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
    assert motmPresenterProvider != null;
    this.motmPresenterProvider = motmPresenterProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  /**
   * Returns the injector typed as the Dagger interface, so callers depend only on
   * MembersInjector<ManOfMatchActivity>.
   */
  public static MembersInjector<ManOfMatchActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MatchCenterPresenter> matchCenterPresenterProvider,
      Provider<MotmPresenter> motmPresenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new ManOfMatchActivity_MembersInjector(
        databaseManagerProvider,
        matchCenterPresenterProvider,
        motmPresenterProvider,
        spinnerLoadingProvider,
        navigatorProvider,
        preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(ManOfMatchActivity instance) {
    // Rejecting null up front gives a clear message instead of an NPE at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled by the base activity's static helper, which is passed the
    // provider itself. The five fields declared on ManOfMatchActivity follow, with one get() call
    // each per injection.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
    instance.motmPresenter = motmPresenterProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }

  /**
   * Each static inject method sets exactly one field from a fresh get() on the given provider and
   * leaves the other fields untouched; the instance is not null-checked here.
   */
  public static void injectMatchCenterPresenter(
      ManOfMatchActivity instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectMotmPresenter(
      ManOfMatchActivity instance, Provider<MotmPresenter> motmPresenterProvider) {
    instance.motmPresenter = motmPresenterProvider.get();
  }

  public static void injectSpinnerLoading(
      ManOfMatchActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectNavigator(
      ManOfMatchActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPreferenceUtils(
      ManOfMatchActivity instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
