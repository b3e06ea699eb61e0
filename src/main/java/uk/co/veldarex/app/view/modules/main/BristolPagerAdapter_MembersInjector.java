/*
 * Sets the navigator field of a BristolPagerAdapter. injectMembers does it from the stored
 * provider after rejecting a null adapter. The static injectNavigator does it from a provider the
 * caller passes in.
 */
package uk.co.veldarex.app.view.modules.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.view.navigation.Navigator;

public final class BristolPagerAdapter_MembersInjector implements MembersInjector<BristolPagerAdapter> {
  private final Provider<Navigator> navigatorProvider;

  public BristolPagerAdapter_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BristolPagerAdapter> create(Provider<Navigator> navigatorProvider) {
    return new BristolPagerAdapter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BristolPagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may replace the navigator with a
    // different object.
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(BristolPagerAdapter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
