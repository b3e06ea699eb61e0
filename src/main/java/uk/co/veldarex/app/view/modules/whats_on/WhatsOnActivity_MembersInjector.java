/*
 * Dagger members injector that fills WhatsOnActivity's @Inject fields. It keeps one Provider per
 * dependency, and injectMembers pulls a value from each and assigns it. The DatabaseManager field
 * is set through BaseActivity_MembersInjector rather than directly. The static injectX methods
 * each set a single field from a given provider.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class WhatsOnActivity_MembersInjector implements MembersInjector<WhatsOnActivity> {

    // @formatter:off
    public static MembersInjector<WhatsOnActivity> create(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<WhatsOnPresenter> presenterProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // The arguments go to the constructor in the same order, so the parameter order of the two
        // must stay in step.
        return new WhatsOnActivity_MembersInjector(
                databaseManagerProvider,
                navigatorProvider,
                presenterProvider,
                spinnerLoadingProvider,
                analyticsTrackerProvider
        );
    }
    // @formatter:on

    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<WhatsOnPresenter> presenterProvider;
    private final Provider<SpinnerLoading> spinnerLoadingProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WhatsOnActivity_MembersInjector(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<WhatsOnPresenter> presenterProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails later at get().
        assert databaseManagerProvider != null;
        this.databaseManagerProvider = databaseManagerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert spinnerLoadingProvider != null;
        this.spinnerLoadingProvider = spinnerLoadingProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * The superclass's field is injected first, then this class's four fields. Each call asks its
     * provider once per injection, and whether that returns a shared instance depends on the
     * provider's binding.
     */
    @Override public void injectMembers(WhatsOnActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
        instance.navigator = navigatorProvider.get();
        instance.presenter = presenterProvider.get();
        instance.spinnerLoading = spinnerLoadingProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance for null.
     */
    public static void injectNavigator(WhatsOnActivity instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }

    public static void injectPresenter(WhatsOnActivity instance, Provider<WhatsOnPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectSpinnerLoading(WhatsOnActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
        instance.spinnerLoading = spinnerLoadingProvider.get();
    }

    public static void injectAnalyticsTracker(WhatsOnActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }
}
