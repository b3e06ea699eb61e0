/*
 * Fills a SplashActivity's injected fields from Dagger providers. The providers are supplied once,
 * through create or the constructor. Each injectMembers call then pulls one value from every
 * provider and writes it to the matching field. The base class's database field is set first, then
 * this class's own fields. The static inject methods set a single field each.
 */
package uk.co.veldarex.app.view.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    /**
     * Serves the DatabaseManager field declared in BaseActivity, not a field of SplashActivity
     * itself.
     */
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SplashPresenter> presenterProvider;
    private final Provider<SpinnerLoading> spinnerLoadingProvider;
    private final Provider<Navigator> navigatorProvider;

    public SplashActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<SplashPresenter> presenterProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<Navigator> navigatorProvider) {
        // Java assertions run only when enabled with -ea, so in a normal run a null provider is
        // stored without complaint and fails only at injection time.
        assert databaseManagerProvider != null;
        this.databaseManagerProvider = databaseManagerProvider;

        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

        assert spinnerLoadingProvider != null;
        this.spinnerLoadingProvider = spinnerLoadingProvider;

        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory that simply forwards to the constructor, keeping the same parameter order.
     */
    public static MembersInjector<SplashActivity> create(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<SplashPresenter> presenterProvider,
            Provider<SpinnerLoading> spinnerLoadingProvider,
            Provider<Navigator> navigatorProvider) {
        return new SplashActivity_MembersInjector(databaseManagerProvider, apiClientProvider, presenterProvider, spinnerLoadingProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Fails fast with a clear message instead of a NullPointerException on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before subclass fields, so the inherited database manager
        // is in place before the activity's own dependencies are set.
        BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
        // Each get call asks the provider for a value at that moment. Whether this gives a fresh
        // or a shared instance depends on how the binding is scoped.
        instance.apiClient = apiClientProvider.get();
        instance.presenter = presenterProvider.get();
        instance.spinnerLoading = spinnerLoadingProvider.get();
        instance.navigator = navigatorProvider.get();
    }

    /**
     * The single-field inject methods let other code set one dependency without running the full
     * injectMembers pass.
     */
    public static void injectApiClient(
            SplashActivity instance, Provider<ApiClient> apiClientProvider) {
        instance.apiClient = apiClientProvider.get();
    }

    public static void injectPresenter(
            SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectSpinnerLoading(
            SplashActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
        instance.spinnerLoading = spinnerLoadingProvider.get();
    }

    public static void injectNavigator(SplashActivity instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }
}
