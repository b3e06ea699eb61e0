/*
 * Dagger member injector that sets a Presenter's navigator field from a Navigator provider, either
 * through injectMembers on an instance or through the static injectNavigator.
 */
package uk.co.veldarex.app.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.view.navigation.Navigator;

public final class Presenter_MembersInjector<V extends MvpView> implements MembersInjector<Presenter<V>> {
  private final Provider<Navigator> navigatorProvider;

  public Presenter_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // Java asserts run only when enabled, so a null provider may pass here and fail later at
    // get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends MvpView> MembersInjector<Presenter<V>> create(Provider<Navigator> navigatorProvider) {  
    return new Presenter_MembersInjector<V>(navigatorProvider);
  }

  @Override
  public void injectMembers(Presenter<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails with a NullPointerException on the assignment.
   */
  public static <V extends MvpView> void injectNavigator(Presenter<V> instance, Provider<Navigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }

}
