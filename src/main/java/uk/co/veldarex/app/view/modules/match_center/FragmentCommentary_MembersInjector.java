/*
 * Fills FragmentCommentary's two injected fields, the presenter and the loading spinner, from the
 * providers it is built with. create and the constructor take the providers. injectMembers asks
 * each provider for a value on every call and writes it straight into the fragment's
 * package-private fields. The two static methods each set one field. It sits in the fragment's
 * package so it can reach those fields without setters.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class FragmentCommentary_MembersInjector implements MembersInjector<FragmentCommentary> {
  private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  public FragmentCommentary_MembersInjector(
      Provider<MatchCenterPresenter> matchCenterPresenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    // Checked only when assertions are enabled at run time; otherwise a null provider fails later
    // at get.
    assert matchCenterPresenterProvider != null;
    this.matchCenterPresenterProvider = matchCenterPresenterProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  public static MembersInjector<FragmentCommentary> create(
      Provider<MatchCenterPresenter> matchCenterPresenterProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    return new FragmentCommentary_MembersInjector(
        matchCenterPresenterProvider, spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(FragmentCommentary instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the spinner. Whether each get returns a new or a shared
    // instance depends on its provider.
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  public static void injectMatchCenterPresenter(
      FragmentCommentary instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
    instance.matchCenterPresenter = matchCenterPresenterProvider.get();
  }

  public static void injectSpinnerLoading(
      FragmentCommentary instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }
}
