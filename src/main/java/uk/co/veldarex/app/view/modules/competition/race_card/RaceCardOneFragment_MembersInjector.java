/*
 * Sets the fragment's navigator and presenter fields from two Providers. injectMembers throws
 * NullPointerException for a null fragment, then fills navigator before low6Presenter. The static
 * injectNavigator and injectLow6Presenter set one field each without the null check. The
 * constructor's asserts only run when Java assertions are enabled.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class RaceCardOneFragment_MembersInjector
    implements MembersInjector<RaceCardOneFragment> {
  /**
   * Each injection calls get once on this provider, so the field holds whatever that call returns.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Low6Presenter> low6PresenterProvider;

  public RaceCardOneFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<Low6Presenter> low6PresenterProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert low6PresenterProvider != null;
    this.low6PresenterProvider = low6PresenterProvider;
  }

  public static MembersInjector<RaceCardOneFragment> create(
      Provider<Navigator> navigatorProvider, Provider<Low6Presenter> low6PresenterProvider) {
    return new RaceCardOneFragment_MembersInjector(navigatorProvider, low6PresenterProvider);
  }

  @Override
  public void injectMembers(RaceCardOneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.low6Presenter = low6PresenterProvider.get();
  }

  public static void injectNavigator(
      RaceCardOneFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectLow6Presenter(
      RaceCardOneFragment instance, Provider<Low6Presenter> low6PresenterProvider) {
    instance.low6Presenter = low6PresenterProvider.get();
  }
}
