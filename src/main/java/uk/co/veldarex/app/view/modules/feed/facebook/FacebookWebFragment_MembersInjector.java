/*
 * A Dagger members injector that sets the web fragment's navigator field from a provider, either
 * through injectMembers on an instance or through the static injectNavigator.
 */
package uk.co.veldarex.app.view.modules.feed.facebook;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.view.navigation.Navigator;

public final class FacebookWebFragment_MembersInjector implements MembersInjector<FacebookWebFragment> {
  private final Provider<Navigator> navigatorProvider;

  public FacebookWebFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    // This check runs only when Java assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FacebookWebFragment> create(Provider<Navigator> navigatorProvider) {
    return new FacebookWebFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FacebookWebFragment instance) {
    if (instance == null) {
      // Injecting into a null fragment throws at once instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      FacebookWebFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
