/*
 * Fills the injected fields of a BctvFragment from six providers. The constructor, or create,
 * keeps one provider per dependency, and injectMembers calls get on each provider and assigns the
 * result to the matching field. Each static inject method sets a single field from a provider
 * passed in, so one dependency can be assigned without building the injector. Nothing is cached
 * here: every injectMembers call asks each provider again, so whether fragments share an instance
 * depends on the provider.
 */
package uk.co.veldarex.app.view.modules.bctv;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class BctvFragment_MembersInjector implements MembersInjector<BctvFragment> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<BristolTVPresenter> bristolTVPresenterProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SignPresenter> signPresenterProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Navigator> navigatorProvider;

  public BctvFragment_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SignPresenter> signPresenterProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails later at get() in injectMembers with a NullPointerException.
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    assert bristolTVPresenterProvider != null;
    this.bristolTVPresenterProvider = bristolTVPresenterProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert signPresenterProvider != null;
    this.signPresenterProvider = signPresenterProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as a MembersInjector, so callers
   * only see the interface.
   */
  public static MembersInjector<BctvFragment> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SignPresenter> signPresenterProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    return new BctvFragment_MembersInjector(
        spinnerLoadingProvider,
        bristolTVPresenterProvider,
        mainPresenterProvider,
        signPresenterProvider,
        preferenceUtilsProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(BctvFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a provider throws, the fields before it are
    // already set and the ones after it stay untouched.
    instance.spinnerLoading = spinnerLoadingProvider.get();
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
    instance.signPresenter = signPresenterProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * There are no null checks here: a null instance or provider throws NullPointerException at the
   * assignment.
   */
  public static void injectSpinnerLoading(
      BctvFragment instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectBristolTVPresenter(
      BctvFragment instance, Provider<BristolTVPresenter> bristolTVPresenterProvider) {
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
  }

  public static void injectMainPresenter(
      BctvFragment instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectSignPresenter(
      BctvFragment instance, Provider<SignPresenter> signPresenterProvider) {
    instance.signPresenter = signPresenterProvider.get();
  }

  public static void injectPreferenceUtils(
      BctvFragment instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }

  public static void injectNavigator(
      BctvFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
