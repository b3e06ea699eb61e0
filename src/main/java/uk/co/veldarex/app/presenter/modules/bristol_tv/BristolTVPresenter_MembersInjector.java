/*
 * Fills the field-injected members of a BristolTVPresenter after construction: first the base
 * Presenter's navigator through Presenter_MembersInjector, then preferenceUtils from its provider.
 */
package uk.co.veldarex.app.presenter.modules.bristol_tv;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.Presenter_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class BristolTVPresenter_MembersInjector implements MembersInjector<BristolTVPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public BristolTVPresenter_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts check only when the JVM runs with assertions enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<BristolTVPresenter> create(
      Provider<Navigator> navigatorProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new BristolTVPresenter_MembersInjector(navigatorProvider, preferenceUtilsProvider);
  }

  /**
   * A null instance fails fast with a NullPointerException; each call asks the providers again for
   * their values.
   */
  @Override
  public void injectMembers(BristolTVPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }

  /**
   * Sets only preferenceUtils and leaves the navigator untouched.
   */
  public static void injectPreferenceUtils(
      BristolTVPresenter instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
