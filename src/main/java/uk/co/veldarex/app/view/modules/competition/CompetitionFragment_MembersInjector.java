/*
 * Fills each @Inject field of CompetitionFragment from its own Provider. The constructor, or
 * create, stores eight providers, one per injected type. injectMembers then calls get on each of
 * them for every fragment it is given. Whether two fragments share an object therefore depends on
 * what each provider returns. The static inject methods set a single field from a given provider
 * without needing an instance of this class.
 */
package uk.co.veldarex.app.view.modules.competition;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class CompetitionFragment_MembersInjector implements MembersInjector<CompetitionFragment> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<CompetitionListPresenter> presenterProvider;

  private final Provider<Low6Presenter> low6PresenterProvider;

  private final Provider<MediaContestPresenter> mediaContestPresenterProvider;

  private final Provider<PrizeDrawPresenter> prizeDrawPresenterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
   * and fails later with a NullPointerException at the first get call.
   */
  public CompetitionFragment_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<CompetitionListPresenter> presenterProvider,
      Provider<Low6Presenter> low6PresenterProvider,
      Provider<MediaContestPresenter> mediaContestPresenterProvider,
      Provider<PrizeDrawPresenter> prizeDrawPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert low6PresenterProvider != null;
    this.low6PresenterProvider = low6PresenterProvider;
    assert mediaContestPresenterProvider != null;
    this.mediaContestPresenterProvider = mediaContestPresenterProvider;
    assert prizeDrawPresenterProvider != null;
    this.prizeDrawPresenterProvider = prizeDrawPresenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; all eight parameter types differ,
   * so a swapped argument fails to compile rather than wiring the wrong object.
   */
  public static MembersInjector<CompetitionFragment> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<CompetitionListPresenter> presenterProvider,
      Provider<Low6Presenter> low6PresenterProvider,
      Provider<MediaContestPresenter> mediaContestPresenterProvider,
      Provider<PrizeDrawPresenter> prizeDrawPresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    return new CompetitionFragment_MembersInjector(
        spinnerLoadingProvider,
        presenterProvider,
        low6PresenterProvider,
        mediaContestPresenterProvider,
        prizeDrawPresenterProvider,
        analyticsTrackerProvider,
        preferenceUtilsProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(CompetitionFragment instance) {
    // A null fragment is rejected before any provider is asked, so no objects are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fragment's fields directly, which works because they have package access and this
    // class is in the same package; making them private would break these assignments.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.low6Presenter = low6PresenterProvider.get();
    instance.mediaContestPresenter = mediaContestPresenterProvider.get();
    instance.prizeDrawPresenter = prizeDrawPresenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Calls get on every use, so injecting the same fragment twice may replace the field with a
   * different object, depending on the provider.
   */
  public static void injectSpinnerLoading(
      CompetitionFragment instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectPresenter(
      CompetitionFragment instance, Provider<CompetitionListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLow6Presenter(
      CompetitionFragment instance, Provider<Low6Presenter> low6PresenterProvider) {
    instance.low6Presenter = low6PresenterProvider.get();
  }

  public static void injectMediaContestPresenter(
      CompetitionFragment instance, Provider<MediaContestPresenter> mediaContestPresenterProvider) {
    instance.mediaContestPresenter = mediaContestPresenterProvider.get();
  }

  public static void injectPrizeDrawPresenter(
      CompetitionFragment instance, Provider<PrizeDrawPresenter> prizeDrawPresenterProvider) {
    instance.prizeDrawPresenter = prizeDrawPresenterProvider.get();
  }

  public static void injectAnalyticsTracker(
      CompetitionFragment instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static void injectPreferenceUtils(
      CompetitionFragment instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }

  public static void injectNavigator(
      CompetitionFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
