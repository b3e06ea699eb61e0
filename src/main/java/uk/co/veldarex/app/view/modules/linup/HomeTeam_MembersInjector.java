/*
 * Fills the matchCenterPresenter field of a HomeTeam. The constructor or create stores one
 * provider. Each injectMembers call asks that provider for a presenter and assigns it. The static
 * injectMatchCenterPresenter makes the same assignment from a provider the caller passes in.
 */
package uk.co.veldarex.app.view.modules.linup;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;

public final class HomeTeam_MembersInjector implements MembersInjector<HomeTeam> {
  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;

  public HomeTeam_MembersInjector(Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    // This check runs only when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, when injectMembers calls get on it.
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
  }

  public static MembersInjector<HomeTeam> create(Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    return new HomeTeam_MembersInjector(matchCenterPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTeam instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectMatchCenterPresenter(HomeTeam instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }
}
