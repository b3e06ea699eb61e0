/*
 * Fills the injected fields of a BristolMainActivity: a database manager that belongs to its base
 * activity, plus presenters, a navigator, preference helpers, an analytics tracker and a loading
 * spinner. The constructor stores one provider per dependency. injectMembers writes the base class
 * field first, then takes a value from each provider for the activity's own fields. A single
 * PreferenceUtils provider feeds two fields, sharedPreferences and preferenceUtils. The static
 * inject methods each set one field from a provider the caller passes in.
 */
package uk.co.veldarex.app.view.modules.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class BristolMainActivity_MembersInjector implements MembersInjector<BristolMainActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<MainPresenter> presenterProvider;

  /**
   * This provider supplies PreferenceUtils objects to two fields. The field called
   * sharedPreferences also receives a PreferenceUtils, not a platform SharedPreferences.
   */
  private final Provider<PreferenceUtils> preferenceUtilsAndSharedPreferencesProvider;

  private final Provider<ArPresenter> arPresenterProvider;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BristolTVPresenter> bristolTVPresenterProvider;

  private final Provider<FixturesPresenter> fixturesPresenterProvider;

  private final Provider<ResultsPresenter> resultsPresenterProvider;

  private final Provider<MotmPresenter> motmPresenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  public BristolMainActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<PreferenceUtils> preferenceUtilsAndSharedPreferencesProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<FixturesPresenter> fixturesPresenterProvider,
      Provider<ResultsPresenter> resultsPresenterProvider,
      Provider<MotmPresenter> motmPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    // Each assert runs only when assertions are enabled at runtime. Without them a null provider
    // is stored and fails later, when injectMembers calls get on it.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferenceUtilsAndSharedPreferencesProvider != null;
    this.preferenceUtilsAndSharedPreferencesProvider = preferenceUtilsAndSharedPreferencesProvider;
    assert arPresenterProvider != null;
    this.arPresenterProvider = arPresenterProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert bristolTVPresenterProvider != null;
    this.bristolTVPresenterProvider = bristolTVPresenterProvider;
    assert fixturesPresenterProvider != null;
    this.fixturesPresenterProvider = fixturesPresenterProvider;
    assert resultsPresenterProvider != null;
    this.resultsPresenterProvider = resultsPresenterProvider;
    assert motmPresenterProvider != null;
    this.motmPresenterProvider = motmPresenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  /**
   * Static factory with the same twelve parameters in the same order. It only calls the
   * constructor.
   */
  public static MembersInjector<BristolMainActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<PreferenceUtils> preferenceUtilsAndSharedPreferencesProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<FixturesPresenter> fixturesPresenterProvider,
      Provider<ResultsPresenter> resultsPresenterProvider,
      Provider<MotmPresenter> motmPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    return new BristolMainActivity_MembersInjector(
        databaseManagerProvider,
        presenterProvider,
        preferenceUtilsAndSharedPreferencesProvider,
        arPresenterProvider,
        profilePresenterProvider,
        navigatorProvider,
        bristolTVPresenterProvider,
        fixturesPresenterProvider,
        resultsPresenterProvider,
        motmPresenterProvider,
        analyticsTrackerProvider,
        spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(BristolMainActivity instance) {
    // Rejects a null activity before any provider is touched, so no get call runs for a call that
    // fails.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's field is set through its own injector's static helper, which reads
    // databaseManagerProvider. It runs before the activity's own fields are written.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.presenter = presenterProvider.get();
    // The first of two get calls on the PreferenceUtils provider in this method.
    instance.sharedPreferences = preferenceUtilsAndSharedPreferencesProvider.get();
    instance.arPresenter = arPresenterProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    // bristolTVPresenter is filled here like any other field. No step in this method depends on it
    // having been set.
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
    instance.fixturesPresenter = fixturesPresenterProvider.get();
    instance.resultsPresenter = resultsPresenterProvider.get();
    instance.motmPresenter = motmPresenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    // This is the second get on the provider that filled sharedPreferences. Whether both fields
    // hold the same object depends on that provider's scope, not on this class.
    instance.preferenceUtils = preferenceUtilsAndSharedPreferencesProvider.get();
  }

  /**
   * Each static setter repeats one line of injectMembers but has no null check. A null instance
   * therefore throws a plain NullPointerException at the field write.
   */
  public static void injectPresenter(BristolMainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * The parameter type is PreferenceUtils, matching the field's declared type despite its name.
   */
  public static void injectSharedPreferences(BristolMainActivity instance, Provider<PreferenceUtils> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectArPresenter(BristolMainActivity instance, Provider<ArPresenter> arPresenterProvider) {
    instance.arPresenter = arPresenterProvider.get();
  }

  public static void injectProfilePresenter(BristolMainActivity instance,
      Provider<ProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectNavigator(BristolMainActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectBristolTVPresenter(BristolMainActivity instance,
      Provider<BristolTVPresenter> bristolTVPresenterProvider) {
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
  }

  public static void injectFixturesPresenter(BristolMainActivity instance,
      Provider<FixturesPresenter> fixturesPresenterProvider) {
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }

  public static void injectResultsPresenter(BristolMainActivity instance,
      Provider<ResultsPresenter> resultsPresenterProvider) {
    instance.resultsPresenter = resultsPresenterProvider.get();
  }

  public static void injectMotmPresenter(BristolMainActivity instance, Provider<MotmPresenter> motmPresenterProvider) {
    instance.motmPresenter = motmPresenterProvider.get();
  }

  public static void injectAnalyticsTracker(BristolMainActivity instance,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectSpinnerLoading(BristolMainActivity instance,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  /**
   * Sets only preferenceUtils. Its own provider parameter means sharedPreferences and
   * preferenceUtils can be fed from different providers here, and sharedPreferences must be set
   * separately with injectSharedPreferences.
   */
  public static void injectPreferenceUtils(BristolMainActivity instance,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // Calls get once per call, so repeated calls may replace preferenceUtils with a different
    // instance.
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
