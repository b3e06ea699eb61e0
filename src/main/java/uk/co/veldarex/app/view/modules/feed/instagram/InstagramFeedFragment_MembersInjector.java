/*
 * Sets the fragment's navigator field from a Provider of Navigator. The constructor or create
 * keeps the provider, and each call to injectMembers or injectNavigator fetches a value from it
 * and assigns it.
 */
package uk.co.veldarex.app.view.modules.feed.instagram;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.view.navigation.Navigator;

public final class InstagramFeedFragment_MembersInjector
    implements MembersInjector<InstagramFeedFragment> {
  private final Provider<Navigator> navigatorProvider;

  public InstagramFeedFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    // The assert runs only when assertions are enabled, so a null provider can otherwise get
    // through until get is called.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InstagramFeedFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new InstagramFeedFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InstagramFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      InstagramFeedFragment instance, Provider<Navigator> navigatorProvider) {
    // Unlike injectMembers, this static path does not check the instance for null.
    instance.navigator = navigatorProvider.get();
  }
}
