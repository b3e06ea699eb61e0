/*
 * Injects the match-centre presenter into the line-up tabs fragment from one provider.
 * injectMembers throws on a null fragment before reading the provider; the static helper assigns
 * the same field without that check, taking one value from the provider per call.
 */
package uk.co.veldarex.app.view.modules.linup;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;

public final class FragmentLineUps_MembersInjector implements MembersInjector<FragmentLineUps> {
  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;

  public FragmentLineUps_MembersInjector(
      Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    // Checked only when assertions are enabled; a null provider otherwise passes here and fails at
    // its first get.
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
  }

  public static MembersInjector<FragmentLineUps> create(
      Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    return new FragmentLineUps_MembersInjector(matchCenterPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentLineUps instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectMatchCenterPresenter(
      FragmentLineUps instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }
}
