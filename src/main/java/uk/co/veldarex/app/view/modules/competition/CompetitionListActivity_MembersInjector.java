/*
 * Fills the activity's injected fields from a set of Providers. The constructor or create stores
 * one provider per dependency. injectMembers sets the database manager through the BaseActivity
 * injector and then assigns each field of this activity from its provider. The static inject
 * methods each set a single field from the given provider.
 */
package uk.co.veldarex.app.view.modules.competition;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Implements Dagger's MembersInjector for the activity; each provider's get() is called once per
 * injectMembers call.
 */
public final class CompetitionListActivity_MembersInjector implements MembersInjector<CompetitionListActivity> {
    /**
     * Supplies the database manager, which is a BaseActivity field rather than a field of this
     * activity.
     */
    private final Provider<DatabaseManager> databaseManagerProvider;

    private final Provider<SpinnerLoading> spinnerLoadingProvider;

    private final Provider<CompetitionListPresenter> presenterProvider;

    private final Provider<Low6Presenter> low6PresenterProvider;

    private final Provider<MediaContestPresenter> mediaContestPresenterProvider;

    private final Provider<PrizeDrawPresenter> prizeDrawPresenterProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The asserts check for null providers only when Java assertions are enabled; otherwise a null
     * provider fails later, at injection.
     */
    public CompetitionListActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider, Provider<SpinnerLoading> spinnerLoadingProvider, Provider<CompetitionListPresenter> presenterProvider, Provider<Low6Presenter> low6PresenterProvider, Provider<MediaContestPresenter> mediaContestPresenterProvider, Provider<PrizeDrawPresenter> prizeDrawPresenterProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert databaseManagerProvider != null;
        this.databaseManagerProvider = databaseManagerProvider;
        assert spinnerLoadingProvider != null;
        this.spinnerLoadingProvider = spinnerLoadingProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert low6PresenterProvider != null;
        this.low6PresenterProvider = low6PresenterProvider;
        assert mediaContestPresenterProvider != null;
        this.mediaContestPresenterProvider = mediaContestPresenterProvider;
        assert prizeDrawPresenterProvider != null;
        this.prizeDrawPresenterProvider = prizeDrawPresenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Static factory that does nothing beyond calling the constructor with the same providers in
     * the same order.
     */
    public static MembersInjector<CompetitionListActivity> create(Provider<DatabaseManager> databaseManagerProvider, Provider<SpinnerLoading> spinnerLoadingProvider, Provider<CompetitionListPresenter> presenterProvider, Provider<Low6Presenter> low6PresenterProvider, Provider<MediaContestPresenter> mediaContestPresenterProvider, Provider<PrizeDrawPresenter> prizeDrawPresenterProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new CompetitionListActivity_MembersInjector(databaseManagerProvider, spinnerLoadingProvider, presenterProvider, low6PresenterProvider, mediaContestPresenterProvider, prizeDrawPresenterProvider, navigatorProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(CompetitionListActivity instance) {
        // Rejects a null activity with a NullPointerException before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The superclass field is filled first, then this activity's own fields.
            BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
            instance.spinnerLoading = spinnerLoadingProvider.get();
            instance.presenter = presenterProvider.get();
            instance.low6Presenter = low6PresenterProvider.get();
            instance.mediaContestPresenter = mediaContestPresenterProvider.get();
            instance.prizeDrawPresenter = prizeDrawPresenterProvider.get();
            instance.navigator = navigatorProvider.get();
            instance.analyticsTracker = analyticsTrackerProvider.get();
        }
    }

    /**
     * Sets one field from the given provider without touching the others.
     */
    public static void injectSpinnerLoading(CompetitionListActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
        instance.spinnerLoading = spinnerLoadingProvider.get();
    }

    public static void injectPresenter(CompetitionListActivity instance, Provider<CompetitionListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectLow6Presenter(CompetitionListActivity instance, Provider<Low6Presenter> low6PresenterProvider) {
        instance.low6Presenter = low6PresenterProvider.get();
    }

    public static void injectMediaContestPresenter(CompetitionListActivity instance, Provider<MediaContestPresenter> mediaContestPresenterProvider) {
        instance.mediaContestPresenter = mediaContestPresenterProvider.get();
    }

    public static void injectPrizeDrawPresenter(CompetitionListActivity instance, Provider<PrizeDrawPresenter> prizeDrawPresenterProvider) {
        instance.prizeDrawPresenter = prizeDrawPresenterProvider.get();
    }

    public static void injectNavigator(CompetitionListActivity instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }

    public static void injectAnalyticsTracker(CompetitionListActivity instance, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }
}
