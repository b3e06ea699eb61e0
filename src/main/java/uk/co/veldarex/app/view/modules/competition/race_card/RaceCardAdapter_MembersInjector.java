/*
 * Sets the adapter's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null adapter and then takes one presenter from the provider. The static injectPresenter
 * does the same assignment without the null check.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;

public final class RaceCardAdapter_MembersInjector
    implements MembersInjector<RaceCardAdapter> {
  private final Provider<Low6Presenter> presenterProvider;

  public RaceCardAdapter_MembersInjector(Provider<Low6Presenter> presenterProvider) {
    // This assert only checks the provider when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RaceCardAdapter> create(
      Provider<Low6Presenter> presenterProvider) {
    return new RaceCardAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RaceCardAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RaceCardAdapter instance, Provider<Low6Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
