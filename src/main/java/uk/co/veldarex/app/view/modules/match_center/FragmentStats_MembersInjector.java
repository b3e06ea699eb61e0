/*
 * Sets FragmentStats' single injected field, resultsPresenter, from a provider, either through
 * injectMembers or through the static injectResultsPresenter. Each call asks the provider again.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;

public final class FragmentStats_MembersInjector implements MembersInjector<FragmentStats> {
    private final Provider<MatchCenterPresenter> resultsPresenterProvider;

    public FragmentStats_MembersInjector(Provider<MatchCenterPresenter> resultsPresenterProvider) {
        // The assert runs only with Java assertions enabled; otherwise a null provider is stored
        // and fails later at get.
        assert resultsPresenterProvider != null;
        this.resultsPresenterProvider = resultsPresenterProvider;
    }

    public static MembersInjector<FragmentStats> create(Provider<MatchCenterPresenter> resultsPresenterProvider) {
        return new FragmentStats_MembersInjector(resultsPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentStats instance) {
        // A null fragment is rejected with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.resultsPresenter = resultsPresenterProvider.get();
        }
    }

    public static void injectResultsPresenter(FragmentStats instance, Provider<MatchCenterPresenter> resultsPresenterProvider) {
        instance.resultsPresenter = resultsPresenterProvider.get();
    }
}
