/*
 * Supplies FragmentFirstTeam's presenter field from a provider. injectMembers rejects a null
 * target, then asks the provider for a presenter on each call. The static helper does the same
 * write for a given instance. Being in the same package lets it set the package-private field
 * directly.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;

public final class FragmentFirstTeam_MembersInjector
    implements MembersInjector<FragmentFirstTeam> {
  private final Provider<FixturesPresenter> fixturesPresenterProvider;

  public FragmentFirstTeam_MembersInjector(
      Provider<FixturesPresenter> fixturesPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at get.
    assert fixturesPresenterProvider != null;
    this.fixturesPresenterProvider = fixturesPresenterProvider;
  }

  public static MembersInjector<FragmentFirstTeam> create(
      Provider<FixturesPresenter> fixturesPresenterProvider) {
    return new FragmentFirstTeam_MembersInjector(fixturesPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentFirstTeam instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }

  public static void injectFixturesPresenter(
      FragmentFirstTeam instance, Provider<FixturesPresenter> fixturesPresenterProvider) {
    instance.fixturesPresenter = fixturesPresenterProvider.get();
  }
}
