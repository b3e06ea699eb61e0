/*
 * Injects dependencies into Low6Activity for Dagger. It holds one Provider per injected field. On
 * injectMembers it fills the inherited database manager through BaseActivity_MembersInjector, then
 * the activity's own spinner, presenter, navigator and analytics fields. create is a factory over
 * the constructor, and each static inject method sets a single field from a given provider.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * The providers are kept, not the values, and they are read again on every injectMembers call.
 */
public final class Low6Activity_MembersInjector implements MembersInjector<Low6Activity> {
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<SpinnerLoading> spinnerLoadingProvider;
    private final Provider<Low6Presenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Low6Activity_MembersInjector(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<Low6Presenter> presenterProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // assert statements run only when assertions are enabled; otherwise the providers are
        // stored without this check.
        assert databaseManagerProvider != null;
        this.databaseManagerProvider = databaseManagerProvider;
        assert spinnerLoadingProvider != null;
        this.spinnerLoadingProvider = spinnerLoadingProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static MembersInjector<Low6Activity> create(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<Low6Presenter> presenterProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new Low6Activity_MembersInjector(
                databaseManagerProvider,
                spinnerLoadingProvider,
                presenterProvider,
                navigatorProvider,
                analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(Low6Activity instance) {
        // A null instance fails at once, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are set first, then this class's own; each field takes whatever its
        // provider's get() returns, and the provider's scope decides whether that is a new
        // instance.
        BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
        instance.spinnerLoading = spinnerLoadingProvider.get();
        instance.presenter = presenterProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }

    /**
     * Each static method sets one field from a provider without building an injector instance.
     */
    public static void injectSpinnerLoading(
            Low6Activity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
        instance.spinnerLoading = spinnerLoadingProvider.get();
    }

    public static void injectPresenter(
            Low6Activity instance, Provider<Low6Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectNavigator(
            Low6Activity instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }

    public static void injectAnalyticsTracker(
            Low6Activity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }
}
