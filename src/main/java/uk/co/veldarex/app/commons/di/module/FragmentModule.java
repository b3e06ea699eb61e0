/*
 * Dagger module that holds one Activity and builds presenters, a loading spinner and a
 * CompositeDisposable for the screens that use it. Each presenter method receives its
 * collaborators as parameters that the object graph resolves, and passes them straight to the
 * presenter's constructor. Those collaborators include ApiClient, DatabaseManager,
 * PreferenceUtils, AnalyticsTracker and the @ApplicationContext Context. No method carries a scope
 * annotation, so every call builds a new object. The FragmentModule_Provide…Factory classes in
 * this package call these methods by name and in parameter order, so renaming a method or changing
 * its parameters must be matched there.
 */
package uk.co.veldarex.app.commons.di.module;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.api.InstagramApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.presenter.modules.feed.ClubFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.InstagramFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedPresenter;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

@dagger.Module
public class FragmentModule {

    /**
     * The Activity given at construction. provideActivity returns this same instance and
     * provideSpinnerLoading builds on it, so the module keeps a reference to it for as long as the
     * module exists.
     */
    protected final Activity activity;

    /**
     * The Activity must be supplied here, before any binding is requested, because provideActivity
     * and provideSpinnerLoading read the field on every call.
     */
    public FragmentModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    /**
     * Builds a new SpinnerLoading tied to the held Activity on each request, so two injection
     * points get two separate spinners.
     */
    @Provides
    public SpinnerLoading provideSpinnerLoading() {
        return new SpinnerLoading(activity);
    }

    /**
     * Returns a new CompositeDisposable on every call. Because the method has no scope, each
     * presenter that takes one gets its own container rather than a shared one.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Passes the disposable container, application context, ApiClient and DatabaseManager to
     * NewsFeedPresenter in the same order they arrive.
     */
    @Provides
    public NewsFeedPresenter provideNewsFeedPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                                      ApiClient apiClient, DatabaseManager databaseManager) {
        return new NewsFeedPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Builds ClubFeedPresenter from the same four collaborators as the news feed presenter.
     */
    @Provides
    public ClubFeedPresenter provideRssFeedPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                                     ApiClient apiClient, DatabaseManager databaseManager) {
        return new ClubFeedPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Sign, prize draw, media contest, main and Low6 presenters share one six-argument shape:
     * disposables, context, ApiClient, PreferenceUtils, DatabaseManager and AnalyticsTracker.
     */
    @Provides
    public SignPresenter provideSignPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                              ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        return new SignPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Same shape as the six-argument group but without AnalyticsTracker, so this presenter
     * receives no tracker.
     */
    @Provides
    public CompetitionListPresenter provideCompetitionListPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                                                    ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager) {
        return new CompetitionListPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager);
    }

    @Provides
    public PrizeDrawPresenter providePrizeDrawPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                                        ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        return new PrizeDrawPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    @Provides
    public MediaContestPresenter provideMediaContestPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                                              ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        return new MediaContestPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    @Provides
    public MainPresenter provideMainPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                              ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        return new MainPresenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    @Provides
    public Low6Presenter provideLow6Presenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context,
                                              ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        return new Low6Presenter(compositeDisposable, context, apiClient, preferenceUtils, databaseManager, analyticsTracker);
    }

    /**
     * Unlike most presenters here, FacebookFeedPresenter takes no CompositeDisposable or
     * ApiClient; it gets a Gson instance from the graph instead.
     */
    @Provides
    public FacebookFeedPresenter provideFacebookFeedPresenter(@ApplicationContext Context context, Gson gson,
                                                              DatabaseManager databaseManager) {
        return new FacebookFeedPresenter(context, gson, databaseManager);
    }

    /**
     * Uses InstagramApiClient in place of the shared ApiClient, together with the usual
     * disposables, context and DatabaseManager.
     */
    @Provides
    public InstagramFeedPresenter provideInstagramFeedPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, InstagramApiClient apiClient,
                                                                DatabaseManager databaseManager) {
        return new InstagramFeedPresenter(compositeDisposable, context, apiClient, databaseManager);
    }

    /**
     * Takes the most collaborators of any method here: the general ApiClient plus
     * BristolTvApiClient, BristolTvLinksApiClient and BristolLiveTvApiClient, all forwarded in
     * order.
     */
    @Provides
    public BristolTVPresenter provideBristolTvPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, ApiClient apiClient,
                                                        BristolTvApiClient bristolTvApiClient, BristolTvLinksApiClient bristolTvLinksApiClient,
                                                        BristolLiveTvApiClient bristolLiveTvApiClient, DatabaseManager databaseManager) {
        return new BristolTVPresenter(compositeDisposable, context, apiClient, bristolTvApiClient, bristolTvLinksApiClient, bristolLiveTvApiClient, databaseManager);
    }

    /**
     * Only the application context is needed, so requesting this presenter does not create a
     * disposable container.
     */
    @Provides
    public TwitterFeedPresenter provideTwitterFeedPresenter(@ApplicationContext Context context) {
        return new TwitterFeedPresenter(context);
    }

    /**
     * The only presenter that receives both the Activity binding and the application Context. Its
     * data client is FixturesApiClient rather than ApiClient.
     */
    @Provides
    public FixturesPresenter provideFixtures(CompositeDisposable compositeDisposable, @ApplicationContext Context context, Activity activity,
                                                FixturesApiClient apiClient, DatabaseManager databaseManager) {
        return new FixturesPresenter(compositeDisposable, context, activity, apiClient, databaseManager);
    }

    /**
     * Relies on FixturesApiClient alone for remote data, with no ApiClient or PreferenceUtils.
     */
    @Provides
    public ResultsPresenter provideResultsPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, FixturesApiClient fixturesApiClient, DatabaseManager databaseManage) {
        return new ResultsPresenter(compositeDisposable, context, fixturesApiClient, databaseManage);
    }

    /**
     * Combines FixturesApiClient with ApiClient and PreferenceUtils; providemotmPresenter below
     * takes exactly the same argument list.
     */
    @Provides
    public MatchCenterPresenter provideMatchCenterPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, FixturesApiClient fixturesApiClient, ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManage) {
        return new MatchCenterPresenter(compositeDisposable, context, fixturesApiClient,apiClient,preferenceUtils,databaseManage);
    }
    @Provides
    public MotmPresenter providemotmPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, FixturesApiClient fixturesApiClient, ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManage) {
        return new MotmPresenter(compositeDisposable, context, fixturesApiClient,apiClient,preferenceUtils,databaseManage);
    }


}
