/*
 * Fills the four injected fields of FragmentOverview from providers. injectMembers sets all four
 * at once, while each static inject method sets a single field. Every assignment calls the
 * provider's get, so whether the fragment receives a shared or a new instance depends on how that
 * provider is bound. The fields are package-private, which is why this class sits in the same
 * package.
 */
package uk.co.veldarex.app.view.modules.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class FragmentOverview_MembersInjector implements MembersInjector<FragmentOverview> {
    private final Provider<FixturesPresenter> fixturesPresenterProvider;
    private final Provider<MatchCenterPresenter> matchCenterPresenterProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The asserts run only when Java assertions are enabled; otherwise a null provider is stored
     * and fails later at get.
     */
    public FragmentOverview_MembersInjector(Provider<FixturesPresenter> fixturesPresenterProvider, Provider<MatchCenterPresenter> matchCenterPresenterProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Navigator> navigatorProvider) {
        assert fixturesPresenterProvider != null;
        this.fixturesPresenterProvider = fixturesPresenterProvider;
        assert matchCenterPresenterProvider != null;
        this.matchCenterPresenterProvider = matchCenterPresenterProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<FragmentOverview> create(Provider<FixturesPresenter> fixturesPresenterProvider, Provider<MatchCenterPresenter> matchCenterPresenterProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Navigator> navigatorProvider) {
        return new FragmentOverview_MembersInjector(fixturesPresenterProvider, matchCenterPresenterProvider, preferenceUtilsProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(FragmentOverview instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.fixturesPresenter = fixturesPresenterProvider.get();
            instance.matchCenterPresenter = matchCenterPresenterProvider.get();
            instance.preferenceUtils = preferenceUtilsProvider.get();
            instance.navigator = navigatorProvider.get();
        }
    }

    /**
     * Sets this one field and leaves the other three untouched.
     */
    public static void injectFixturesPresenter(FragmentOverview instance, Provider<FixturesPresenter> fixturesPresenterProvider) {
        instance.fixturesPresenter = fixturesPresenterProvider.get();
    }

    public static void injectMatchCenterPresenter(FragmentOverview instance, Provider<MatchCenterPresenter> matchCenterPresenterProvider) {
        instance.matchCenterPresenter = matchCenterPresenterProvider.get();
    }

    public static void injectPreferenceUtils(FragmentOverview instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
        instance.preferenceUtils = preferenceUtilsProvider.get();
    }

    public static void injectNavigator(FragmentOverview instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }
}
