/*
 * A Dagger members injector that sets the fragment's navigator and presenter fields from
 * providers. create builds one from the two providers. injectMembers fills both fields, and the
 * static methods fill one field each on a given instance.
 */
package uk.co.veldarex.app.view.modules.feed.facebook;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedPresenter;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class FacebookFeedFragment_MembersInjector implements MembersInjector<FacebookFeedFragment> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<FacebookFeedPresenter> presenterProvider;

  public FacebookFeedFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<FacebookFeedPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FacebookFeedFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<FacebookFeedPresenter> presenterProvider) {
    return new FacebookFeedFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FacebookFeedFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the result of its provider's get(); whether that returns a shared or new
    // object depends on the binding's scope.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      FacebookFeedFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      FacebookFeedFragment instance, Provider<FacebookFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
