/*
 * Supplies Dagger bindings for screen-level objects: the host Activity, a loading spinner, a new
 * CompositeDisposable and one presenter per screen. Each @Provides method receives its
 * dependencies as parameters, which Dagger resolves from this and other modules, and passes them
 * into the presenter constructor in the order they are declared. No method here carries a scope
 * annotation, so every request runs the method again and yields a new object. Each constructor
 * sets only one of the two fields, activity or application, and provideActivity and
 * provideSpinnerLoading depend on which one was set.
 */
package uk.co.veldarex.app.commons.di.module;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.forgotten_password.ForgottenPasswordPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.presenter.modules.share.SharePresenter;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

@dagger.Module
public class ActivityModule {

    /**
     * Set only by the Activity constructor and stays null when the module is built from an App;
     * provideActivity returns it unchanged either way.
     */
    protected Activity activity;
    /**
     * Set only by the App constructor; when non-null it is chosen over activity as the spinner's
     * context in provideSpinnerLoading.
     */
    protected App application;

    /**
     * Leaves application null, so provideSpinnerLoading falls back to this activity.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so provideActivity returns null for a module built this way.
     */
    public ActivityModule(App application) {
        this.application = application;
    }

    /**
     * This is the Activity binding that provideFixturesPresenter takes as a parameter.
     */
    @Provides
    public Activity provideActivity() {
        return activity;
    }

    /**
     * Chooses application when it is set and falls back to activity otherwise. For example, new
     * ActivityModule(activity) leaves application null, so the spinner is built on the activity;
     * new ActivityModule(app) gives it the App. The argument can be null only if the constructor
     * was itself given null.
     */
    @Provides
    public SpinnerLoading provideSpinnerLoading() {
        return new SpinnerLoading(application != null ? application : activity);
    }

    /**
     * Unscoped, so each presenter provider that lists a CompositeDisposable parameter receives its
     * own empty container, and no two presenters hold the same one.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    public SignPresenter provideSignPresenter(CompositeDisposable compositeDisposable,
                                       @ApplicationContext Context context,
                                       ApiClient apiClient,
                                       PreferenceUtils preferenceUtils,
                                       DatabaseManager databaseManager,
                                       AnalyticsTracker analyticsTracker) {
        return new SignPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Takes only the database manager, with no disposable container, context or network client.
     */
    @Provides
    public SocialFeedPresenter provideSocialFeedPresenter(DatabaseManager databaseManager) {
        return new SocialFeedPresenter(databaseManager);
    }

    /**
     * Takes no preferences or analytics tracker, unlike the sign and main presenters.
     */
    @Provides
    public CameraPresenter provideCameraPresenter(CompositeDisposable compositeDisposable,
                                           @ApplicationContext Context context,
                                           ApiClient apiClient,
                                           DatabaseManager databaseManager) {
        return new CameraPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Needs neither a context nor a network client, only preferences and the database manager.
     */
    @Provides
    public SplashPresenter provideSplashPresenter(PreferenceUtils preferenceUtils,
                                           DatabaseManager databaseManager) {
        return new SplashPresenter(preferenceUtils, databaseManager);
    }

    /**
     * Takes the same six dependencies, in the same order, as provideSignPresenter.
     */
    @Provides
    public MainPresenter provideMainPresenter(CompositeDisposable compositeDisposable,
                                       @ApplicationContext Context context,
                                       ApiClient apiClient,
                                       PreferenceUtils preferenceUtils,
                                       DatabaseManager databaseManager,
                                       AnalyticsTracker analyticsTracker) {
        return new MainPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Same as the sign presenter's set minus the analytics tracker.
     */
    @Provides
    public ProfilePresenter provideProfilePresenter(CompositeDisposable compositeDisposable,
                                             @ApplicationContext Context context,
                                             ApiClient apiClient,
                                             PreferenceUtils preferenceUtils,
                                             DatabaseManager databaseManager) {
        return new ProfilePresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager);
    }

    /**
     * Uses the full six-dependency set, including the analytics tracker.
     */
    @Provides
    public PrizeDrawPresenter providePrizeDrawPresenter(CompositeDisposable compositeDisposable,
                                                 @ApplicationContext Context context,
                                                 ApiClient apiClient,
                                                 PreferenceUtils preferenceUtils,
                                                 DatabaseManager databaseManager,
                                                 AnalyticsTracker analyticsTracker) {
        return new PrizeDrawPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Same six dependencies and order as providePrizeDrawPresenter.
     */
    @Provides
    public MediaContestPresenter provideMediaContestPresenter(CompositeDisposable compositeDisposable,
                                                       @ApplicationContext Context context,
                                                       ApiClient apiClient,
                                                       PreferenceUtils preferenceUtils,
                                                       DatabaseManager databaseManager,
                                                       AnalyticsTracker analyticsTracker) {
        return new MediaContestPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Five dependencies; unlike the other competition presenters it gets no analytics tracker.
     */
    @Provides
    public CompetitionListPresenter provideCompetitionListPresenter(CompositeDisposable compositeDisposable,
                                                             @ApplicationContext Context context,
                                                             ApiClient apiClient,
                                                             PreferenceUtils preferenceUtils,
                                                             DatabaseManager databaseManager) {
        return new CompetitionListPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager);
    }

    /**
     * Takes no preferences or database manager; only the network client and the tracker besides
     * the disposable container and context.
     */
    @Provides
    public ForgottenPasswordPresenter provideForgottenPasswordPresenter(CompositeDisposable compositeDisposable,
                                                                 @ApplicationContext Context context,
                                                                 ApiClient apiClient,
                                                                 AnalyticsTracker analyticsTracker) {
        return new ForgottenPasswordPresenter(compositeDisposable, context, apiClient, analyticsTracker);
    }

    /**
     * Full six-dependency set, passed in declaration order.
     */
    @Provides
    public SharePresenter provideSharePresenter(CompositeDisposable compositeDisposable,
                                         @ApplicationContext Context context,
                                         ApiClient apiClient,
                                         PreferenceUtils preferenceUtils,
                                         DatabaseManager databaseManager,
                                         AnalyticsTracker analyticsTracker) {
        return new SharePresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Four dependencies: no preferences and no tracker.
     */
    @Provides
    public NewsFeedPresenter provideNewsFeedPresenter(CompositeDisposable compositeDisposable,
                                               @ApplicationContext Context context,
                                               ApiClient apiClient,
                                               DatabaseManager databaseManager) {
        return new NewsFeedPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Same six dependencies and order as provideSharePresenter.
     */
    @Provides
    public Low6Presenter provideLow6Presenter(CompositeDisposable compositeDisposable,
                                       @ApplicationContext Context context,
                                       ApiClient apiClient,
                                       PreferenceUtils preferenceUtils,
                                       DatabaseManager databaseManager,
                                       AnalyticsTracker analyticsTracker) {
        return new Low6Presenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Same four dependencies as provideNewsFeedPresenter.
     */
    @Provides
    public WhatsOnPresenter provideWhatsOnPresenter(CompositeDisposable compositeDisposable,
                                             @ApplicationContext Context context,
                                             ApiClient apiClient,
                                             DatabaseManager databaseManager) {
        return new WhatsOnPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Needs the fewest dependencies of the presenters that use the network: a disposable
     * container, the application context and the general ApiClient.
     */
    @Provides
    public ArPresenter provideArPresenter(CompositeDisposable compositeDisposable,
                                   @ApplicationContext Context context,
                                   ApiClient apiClient) {
        return new ArPresenter(compositeDisposable, context, apiClient);
    }

    /**
     * The only presenter here that receives both the application Context and the Activity, the
     * latter from provideActivity. It uses FixturesApiClient rather than the general ApiClient.
     */
    @Provides
    public FixturesPresenter provideFixturesPresenter(CompositeDisposable compositeDisposable,
                                   @ApplicationContext Context context,Activity activity, FixturesApiClient apiClient, DatabaseManager databaseManager){
        return new FixturesPresenter( compositeDisposable, context, activity, apiClient, databaseManager);
    }

    /**
     * Uses FixturesApiClient like the fixtures presenter, but without the Activity or preferences.
     */
    @Provides
    public ResultsPresenter provideResultsPresenter(CompositeDisposable compositeDisposable,
                                               @ApplicationContext Context context,
                                             FixturesApiClient apiClient, DatabaseManager databaseManager){
       return new ResultsPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Receives the general ApiClient plus three further client types; the constructor call keeps
     * them in the declared order: ApiClient, BristolTvApiClient, BristolTvLinksApiClient,
     * BristolLiveTvApiClient.
     */
    @Provides
    public BristolTVPresenter provideBristolTvPresenter(CompositeDisposable compositeDisposable,
                                                 @ApplicationContext Context context,
                                                 ApiClient apiClient,
                                                 BristolTvApiClient bristolTvApiClient,
                                                 BristolTvLinksApiClient bristolTvLinksApiClient,
                                                 BristolLiveTvApiClient bristolLiveTvApiClient,
                                                 DatabaseManager databaseManager) {
        return new BristolTVPresenter(compositeDisposable, context, apiClient, bristolTvApiClient, bristolTvLinksApiClient, bristolLiveTvApiClient, databaseManager);
    }

    /**
     * Takes two clients: the FixturesApiClient, named apiClient, goes in the third position and
     * the general ApiClient, named General, in the fourth, followed by preferences and the
     * database manager.
     */
    @Provides
    public MatchCenterPresenter provideMatchCenterPresenter(CompositeDisposable compositeDisposable,
                                               @ApplicationContext Context context,
                                               FixturesApiClient apiClient,
                                                     ApiClient General,
                                                    PreferenceUtils preferenceUtils,
                                                     DatabaseManager databaseManage){
        return new MatchCenterPresenter( compositeDisposable, context, apiClient,General, preferenceUtils, databaseManage);
    }

    /**
     * Parameter list and argument order are identical to provideMatchCenterPresenter, feeding
     * MotmPresenter instead.
     */
    @Provides
    public MotmPresenter providemotmPresenter(CompositeDisposable compositeDisposable,
                                                     @ApplicationContext Context context,
                                                     FixturesApiClient apiClient,
                                                     ApiClient General,
                                                     PreferenceUtils preferenceUtils,
                                                     DatabaseManager databaseManage){
        return new MotmPresenter( compositeDisposable, context, apiClient,General, preferenceUtils, databaseManage);
    }
}
