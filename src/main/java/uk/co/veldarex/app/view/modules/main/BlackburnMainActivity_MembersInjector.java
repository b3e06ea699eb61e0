/*
 * Fills the injected fields of a BlackburnMainActivity: a database manager that belongs to its
 * base activity, plus presenters, a navigator, an analytics tracker and a loading spinner. The
 * constructor stores one provider per dependency. injectMembers then takes a value from each
 * provider and writes it into the activity, with the base class field first. A single
 * MainPresenter provider feeds two fields, presenter and mainPresenter. The static inject methods
 * each set one field from a provider the caller passes in.
 */
package uk.co.veldarex.app.view.modules.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class BlackburnMainActivity_MembersInjector implements MembersInjector<BlackburnMainActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * This one provider backs both the presenter and the mainPresenter fields, as its name says.
   */
  private final Provider<MainPresenter> mainPresenterAndPresenterProvider;

  private final Provider<ArPresenter> arPresenterProvider;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FixturesPresenter> fixturesPresenterProvider;

  private final Provider<ResultsPresenter> resultsPresenterProvider;

  private final Provider<Low6Presenter> low6PresenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<MotmPresenter> motmPresenterProvider;

  public BlackburnMainActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MainPresenter> mainPresenterAndPresenterProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FixturesPresenter> fixturesPresenterProvider,
      Provider<ResultsPresenter> resultsPresenterProvider,
      Provider<Low6Presenter> low6PresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MotmPresenter> motmPresenterProvider) {
    // Each assert runs only when assertions are enabled at runtime. Without them a null provider
    // is stored and fails later, when injectMembers calls get on it.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert mainPresenterAndPresenterProvider != null;
    this.mainPresenterAndPresenterProvider = mainPresenterAndPresenterProvider;
    assert arPresenterProvider != null;
    this.arPresenterProvider = arPresenterProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fixturesPresenterProvider != null;
    this.fixturesPresenterProvider = fixturesPresenterProvider;
    assert resultsPresenterProvider != null;
    this.resultsPresenterProvider = resultsPresenterProvider;
    assert low6PresenterProvider != null;
    this.low6PresenterProvider = low6PresenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert motmPresenterProvider != null;
    this.motmPresenterProvider = motmPresenterProvider;
  }

  /**
   * Static factory with the same parameters in the same order. It only calls the constructor.
   */
  public static MembersInjector<BlackburnMainActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MainPresenter> mainPresenterAndPresenterProvider,
      Provider<ArPresenter> arPresenterProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FixturesPresenter> fixturesPresenterProvider,
      Provider<ResultsPresenter> resultsPresenterProvider,
      Provider<Low6Presenter> low6PresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<MotmPresenter> motmPresenterProvider) {
    return new BlackburnMainActivity_MembersInjector(
        databaseManagerProvider,
        mainPresenterAndPresenterProvider,
        arPresenterProvider,
        profilePresenterProvider,
        navigatorProvider,
        fixturesPresenterProvider,
        resultsPresenterProvider,
        low6PresenterProvider,
        analyticsTrackerProvider,
        spinnerLoadingProvider,
        motmPresenterProvider);
  }

  @Override
  public void injectMembers(BlackburnMainActivity instance) {
    // Rejects a null activity before any provider is touched, so no get call runs for a call that
    // fails.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's field is set through its own injector's static helper, which reads
    // databaseManagerProvider. It runs before any of the activity's own fields are written.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    // The first of two get calls on the MainPresenter provider in this method.
    instance.presenter = mainPresenterAndPresenterProvider.get();
    instance.arPresenter = arPresenterProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.fixturesPresenter = fixturesPresenterProvider.get();
    instance.resultsPresenter = resultsPresenterProvider.get();
    instance.low6Presenter = low6PresenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
    // This is the second get on the same provider used for presenter. Whether presenter and
    // mainPresenter end up as the same object depends on that provider's scope, not on this class.
    instance.mainPresenter = mainPresenterAndPresenterProvider.get();
    instance.motmPresenter = motmPresenterProvider.get();
  }

  /**
   * Each static setter repeats one line of injectMembers but has no null check. A null instance
   * therefore throws a plain NullPointerException at the field write.
   */
  public static void injectPresenter(BlackburnMainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectArPresenter(BlackburnMainActivity instance, Provider<ArPresenter> arPresenterProvider) {
    instance.arPresenter = arPresenterProvider.get();
  }

  public static void injectProfilePresenter(BlackburnMainActivity instance, Provider<ProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectNavigator(BlackburnMainActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectFixturesPresenter(BlackburnMainActivity instance, Provider<FixturesPresenter> fixturesPresenterProvider) {
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }

  public static void injectResultsPresenter(BlackburnMainActivity instance, Provider<ResultsPresenter> resultsPresenterProvider) {
    instance.resultsPresenter = resultsPresenterProvider.get();
  }

  public static void injectLow6Presenter(BlackburnMainActivity instance, Provider<Low6Presenter> low6PresenterProvider) {
    instance.low6Presenter = low6PresenterProvider.get();
  }

  public static void injectAnalyticsTracker(BlackburnMainActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectSpinnerLoading(BlackburnMainActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  /**
   * Sets only mainPresenter. It takes its own provider parameter, so presenter and mainPresenter
   * can be fed from different providers here, and presenter must be set separately with
   * injectPresenter.
   */
  public static void injectMainPresenter(BlackburnMainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMotmPresenter(BlackburnMainActivity instance, Provider<MotmPresenter> motmPresenterProvider) {
    // Like the other static setters, this calls get once per call, so repeated calls may replace
    // the field with a different instance.
    instance.motmPresenter = motmPresenterProvider.get();
  }
}
