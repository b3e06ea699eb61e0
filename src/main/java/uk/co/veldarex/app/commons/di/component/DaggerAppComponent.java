/*
 * Wires the app's objects together with Dagger providers. A root component holds the
 * application-wide providers built from AppModule, ApiModule and DatabaseModule. Two inner child
 * components hold the per-screen providers and one members injector per activity or fragment type.
 * Callers get a Builder from builder(), set the modules and call build(); they then call plus with
 * an ActivityModule or FragmentModule and pass each screen to the matching inject overload. Each
 * provider comes from a factory's create method, which receives a module and the providers it
 * depends on, so the providers form a chain from preferences and the base URL up through the HTTP
 * client, API clients, database manager and presenters. Every child reaches the root's providers
 * through the enclosing instance, so all children of one root share them, while each child builds
 * its own disposable, spinner and presenter providers.
 */
package uk.co.veldarex.app.commons.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideActivityFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideArPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideBristolTvPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideCameraPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideCompetitionListPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideFixturesPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideForgottenPasswordPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideLow6PresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideMainPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideMatchCenterPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideMediaContestPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideNewsFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvidePrizeDrawPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideProfilePresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideResultsPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideSharePresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideSignPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideSocialFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideSpinnerLoadingFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideSplashPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvideWhatsOnPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ActivityModule_ProvidemotmPresenterFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideApiClientFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideBristolTvApiClient2Factory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideBristolTvApiClientFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideFixturesApiClientFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideGsonFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideLiveTvApiClientFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideOkHttpClientFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import uk.co.veldarex.app.commons.di.module.ApiModule_ProvideTokenAuthenticatorFactory;
import uk.co.veldarex.app.commons.di.module.AppModule;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideAnalyticsTrackerFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideApplicationContextFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideBaseUrlFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideIsDebugFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideNavigatorFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideOauthTokenFactory;
import uk.co.veldarex.app.commons.di.module.AppModule_ProvideSharedPreferencesFactory;
import uk.co.veldarex.app.commons.di.module.DatabaseModule;
import uk.co.veldarex.app.commons.di.module.DatabaseModule_ProvideDatabaseManagerFactory;
import uk.co.veldarex.app.commons.di.module.DatabaseModule_ProvidePreferenceUtilsFactory;
import uk.co.veldarex.app.commons.di.module.DatabaseModule_ProvideTestingFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideActivityFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideBristolTvPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideCompetitionListPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideCompositeDisposableFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideFacebookFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideFixturesFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideLow6PresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideMainPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideMatchCenterPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideMediaContestPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideNewsFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvidePrizeDrawPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideResultsPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideRssFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideSignPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideSpinnerLoadingFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvideTwitterFeedPresenterFactory;
import uk.co.veldarex.app.commons.di.module.FragmentModule_ProvidemotmPresenterFactory;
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
import uk.co.veldarex.app.presenter.modules.feed.ClubFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;
import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedPresenter;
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
import uk.co.veldarex.app.view.AugmentedReality;
import uk.co.veldarex.app.view.AugmentedReality_MembersInjector;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.bctv.BctvFragment;
import uk.co.veldarex.app.view.modules.bctv.BctvFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.bctv.BctvListActivity;
import uk.co.veldarex.app.view.modules.bctv.BctvListActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.camera.CameraActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.CompetitionListActivity;
import uk.co.veldarex.app.view.modules.competition.CompetitionListActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6Activity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6Activity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6LeaderBoardActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6LeaderBoardActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6RacingActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6RacingActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestPreviewActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestPreviewActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.prize_draw.PrizeDrawActivity;
import uk.co.veldarex.app.view.modules.competition.prize_draw.PrizeDrawActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardListActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardListActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardOneFragment;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardOneFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardTwoFragment;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.feed.FeedActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedFragment;
import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.club_feed.PreviewActivity;
import uk.co.veldarex.app.view.modules.feed.club_feed.PreviewActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.facebook.FacebookFeedFragment;
import uk.co.veldarex.app.view.modules.feed.facebook.FacebookFeedFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.home.HomeNewsFragment;
import uk.co.veldarex.app.view.modules.feed.home.HomeNewsFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.instagram.InstagramFeedFragment;
import uk.co.veldarex.app.view.modules.feed.instagram.InstagramFeedFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.news.NewsActivity;
import uk.co.veldarex.app.view.modules.feed.news.NewsActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedFragment;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.feed.twitter.TwitterFeedFragment;
import uk.co.veldarex.app.view.modules.feed.twitter.TwitterFeedFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.fixtures.FixturesActivity;
import uk.co.veldarex.app.view.modules.fixtures.FixturesActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.fixtures.ResultsFragment;
import uk.co.veldarex.app.view.modules.fixtures.ResultsFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.fixtures.UpcomingFixturesFragment;
import uk.co.veldarex.app.view.modules.fixtures.UpcomingFixturesFragment_MembersInjector;
import uk.co.veldarex.app.view.modules.forgotten_password.ForgottenPasswordActivity;
import uk.co.veldarex.app.view.modules.forgotten_password.ForgottenPasswordActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.linup.AwayTeam;
import uk.co.veldarex.app.view.modules.linup.AwayTeam_MembersInjector;
import uk.co.veldarex.app.view.modules.linup.FragmentLineUps;
import uk.co.veldarex.app.view.modules.linup.FragmentLineUps_MembersInjector;
import uk.co.veldarex.app.view.modules.linup.HomeTeam;
import uk.co.veldarex.app.view.modules.linup.HomeTeam_MembersInjector;
import uk.co.veldarex.app.view.modules.main.BlackburnMainActivity;
import uk.co.veldarex.app.view.modules.main.BlackburnMainActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.man_of_match.ManOfMatchActivity;
import uk.co.veldarex.app.view.modules.man_of_match.ManOfMatchActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.FragmentCommentary;
import uk.co.veldarex.app.view.modules.match_center.FragmentCommentary_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.FragmentFirstTeam;
import uk.co.veldarex.app.view.modules.match_center.FragmentFirstTeam_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.FragmentStats;
import uk.co.veldarex.app.view.modules.match_center.FragmentStats_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.match_center.MomResultActivity;
import uk.co.veldarex.app.view.modules.match_center.MomResultActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.profile.ProfileActivity;
import uk.co.veldarex.app.view.modules.profile.ProfileActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.share.ShareActivity;
import uk.co.veldarex.app.view.modules.share.ShareActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.sign.SignActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.splash.SplashActivity;
import uk.co.veldarex.app.view.modules.splash.SplashActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.splash.SplashAdvertActivity;
import uk.co.veldarex.app.view.modules.splash.SplashAdvertActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.tv.TvFullViewActivity;
import uk.co.veldarex.app.view.modules.tv.TvFullViewActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnActivity_MembersInjector;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnFullViewActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnFullViewActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One of two Provider<Boolean> fields; the other is provideTestingProvider. Swapping the two in
   * a factory call would still compile. This one feeds only the OkHttp client factory, and the
   * testing flag feeds only the DatabaseManager factory.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Built from the base URL, Gson and OkHttp providers, and consumed only by the ApiClient
   * factory. The four other API clients are built from OkHttp and Gson directly, without this
   * builder.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Needs both the PreferenceUtils and the DatabaseManager providers, so it is assigned late in
   * initialize. Most presenter factories and members injectors in both child components receive
   * it.
   */
  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  /**
   * Comes from DatabaseModule and is passed to the DatabaseManager factory and to nothing else.
   */
  private Provider<Boolean> provideTestingProvider;

  /**
   * Wraps the SharedPreferences provider and starts the token chain that ends in the OkHttp
   * client. Many presenters and screens also receive it directly.
   */
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  /**
   * Also returned through getSharedPreferences. It is assigned first because PreferenceUtils is
   * built on top of it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Shared by the Retrofit builder, the DatabaseManager, the four extra API clients and the
   * Facebook feed presenter in the fragment child, so all of them draw their Gson from this one
   * provider.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Consumed only by the Retrofit builder factory, so only ApiClient gets its base address from
   * here. None of the other API client factories receives this provider.
   */
  private Provider<HttpUrl> provideBaseUrlProvider;

  /**
   * Has no dependencies of its own. It is passed to the OkHttp factory together with the debug
   * flag, and that factory decides how the two are used together.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * The Retrofit builder factory and all four extra API client factories take this provider, so
   * every network client here draws its HTTP client from the same source.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * The type is nested in ApiClient but built by an ApiModule factory. Its only input is the OAuth
   * token provider, and it is in turn passed only to the OkHttp client factory.
   */
  private Provider<ApiClient.AuthenticationInterceptor> provideTokenAuthenticatorProvider;

  /**
   * Derived from PreferenceUtils, so the stored token sits three steps below the OkHttp client:
   * first PreferenceUtils, then this token, then the authenticator.
   */
  private Provider<String> provideOauthTokenProvider;

  /**
   * Returned by getApiClient and passed to most presenter factories in both children. It sits at
   * the end of the longest dependency chain in initialize.
   */
  private Provider<ApiClient> provideApiClientProvider;

  /**
   * Returned by getDatabaseManager. It is the first argument of nearly every activity injector and
   * an input to most presenters, and depends on Gson and the testing flag.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * Depends on AppModule alone. Almost every screen injector in both children receives it.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * This field and the three after it come from the same OkHttp and Gson providers. The BristolTV
   * presenter factories take the first three, and the fixtures, results, motm and match-center
   * presenter factories take the fourth.
   */
  private Provider<BristolTvApiClient> provideBristolTvApiClientProvider;

  /**
   * The field name ends in 2 but its type is BristolTvLinksApiClient. Its factory is also named
   * with a 2, so the name and the type differ on both sides.
   */
  private Provider<BristolTvLinksApiClient> provideBristolTvApiClient2Provider;

  private Provider<BristolLiveTvApiClient> provideLiveTvApiClientProvider;

  private Provider<FixturesApiClient> provideFixturesApiClientProvider;

  /**
   * Comes from AppModule alone and is passed to most presenter factories as their Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Private, so instances come only from Builder.build, which passes itself in. The assert only
   * runs when JVM assertions are enabled. All the wiring is done by initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. The Builder constructor is private, so this is the
   * only way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each root provider once. The fields cannot be final because they are set here rather
   * than in the constructor. Order matters: each create call receives the value a field holds at
   * that moment. For example, assigning the OAuth token before PreferenceUtils would hand the
   * token factory null instead of a provider. The order in which the fields are declared has no
   * effect; only the order here counts.
   */
  private void initialize(final Builder builder) {
    // Goes first because PreferenceUtils is built on it, and through PreferenceUtils it also
    // underlies the token, the authenticator and the HTTP client.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule);
    // The base URL, Gson and debug providers need no other provider, so they are set up front,
    // ahead of the OkHttp and Retrofit steps that read them.
    this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(builder.appModule);
    this.provideGsonProvider = ApiModule_ProvideGsonFactory.create(builder.apiModule);
    this.provideIsDebugProvider = AppModule_ProvideIsDebugFactory.create(builder.appModule);
    // The DatabaseModule factory combines its own module with AppModule's SharedPreferences
    // provider, which is why that provider must already be assigned.
    this.providePreferenceUtilsProvider =
        DatabaseModule_ProvidePreferenceUtilsFactory.create(
            builder.databaseModule, this.provideSharedPreferencesProvider);
    // The token is made from PreferenceUtils. The chain runs SharedPreferences, then
    // PreferenceUtils, then the token, the authenticator, OkHttp, the Retrofit builder and finally
    // ApiClient, and each link must be assigned after the one before it.
    this.provideOauthTokenProvider =
        AppModule_ProvideOauthTokenFactory.create(
            builder.appModule, this.providePreferenceUtilsProvider);
    // The authenticator factory receives the token provider rather than a token string. When and
    // how often the token is read is therefore decided inside the factory and the interceptor, not
    // here.
    this.provideTokenAuthenticatorProvider =
        ApiModule_ProvideTokenAuthenticatorFactory.create(
            builder.apiModule, this.provideOauthTokenProvider);
    // Needs no inputs, but must be assigned before the OkHttp factory call below, which reads this
    // field.
    this.provideHttpLoggingInterceptorProvider =
        ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule);
    // Takes the debug flag, the authenticator and the logging interceptor, which are all assigned
    // above. The arguments are positional and follow the factory's parameter order.
    this.provideOkHttpClientProvider =
        ApiModule_ProvideOkHttpClientFactory.create(
            builder.apiModule,
            provideIsDebugProvider,
            provideTokenAuthenticatorProvider,
            provideHttpLoggingInterceptorProvider);
    // The AppModule base URL reaches network code only through this builder. Gson and OkHttp come
    // from the same providers the extra API clients use.
    this.provideRetrofitBuilderProvider =
        ApiModule_ProvideRetrofitBuilderFactory.create(
            builder.apiModule,
            provideBaseUrlProvider,
            provideGsonProvider,
            provideOkHttpClientProvider);
    // ApiClient depends only on the Retrofit builder provider, so the whole token and OkHttp chain
    // above must be in place first.
    this.provideApiClientProvider =
        ApiModule_ProvideApiClientFactory.create(builder.apiModule, provideRetrofitBuilderProvider);
    // The testing flag is independent of the network chain. It is assigned just before the
    // DatabaseManager factory that reads it.
    this.provideTestingProvider = DatabaseModule_ProvideTestingFactory.create(builder.databaseModule);
    // Passing provideIsDebugProvider here by mistake would still compile, because the testing flag
    // is also a Provider<Boolean>. Only the argument position tells the two apart.
    this.provideDatabaseManagerProvider =
        DatabaseModule_ProvideDatabaseManagerFactory.create(
            builder.databaseModule, provideGsonProvider, provideTestingProvider);
    // The navigator and the application context need only AppModule. They are assigned here
    // because nothing earlier in this method depends on them.
    this.provideNavigatorProvider = AppModule_ProvideNavigatorFactory.create(builder.appModule);
    this.provideApplicationContextProvider =
        AppModule_ProvideApplicationContextFactory.create(builder.appModule);
    // Comes after both the PreferenceUtils and the DatabaseManager assignments, which is why it is
    // not grouped with the other AppModule providers near the top.
    this.provideAnalyticsTrackerProvider =
        AppModule_ProvideAnalyticsTrackerFactory.create(
            builder.appModule,
            providePreferenceUtilsProvider,
            provideDatabaseManagerProvider);
    // These four clients receive OkHttp and Gson but not the Retrofit builder or the base URL
    // provider. Whatever address each one uses is decided inside its ApiModule factory.
    this.provideBristolTvApiClientProvider = ApiModule_ProvideBristolTvApiClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider);
    // The BristolTV presenter factories in both children take this client as the second of their
    // three TV clients.
    this.provideBristolTvApiClient2Provider = ApiModule_ProvideBristolTvApiClient2Factory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider);
    this.provideLiveTvApiClientProvider = ApiModule_ProvideLiveTvApiClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider);
    // The fixtures, results, motm and match-center presenter factories take this client in both
    // children. They are the only consumers.
    this.provideFixturesApiClientProvider = ApiModule_ProvideFixturesApiClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider);
  }

  /**
   * Each call asks the provider again. The component stores no instance, so whether callers share
   * one SharedPreferences object depends on the factory and AppModule.
   */
  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Goes through the same provider the presenters use, so callers outside the screens get the
   * ApiClient the same way the presenters do.
   */
  @Override
  public ApiClient getApiClient() {
    return provideApiClientProvider.get();
  }

  /**
   * Each call goes through the DatabaseManager provider, and that provider decides whether
   * instances are reused.
   */
  @Override
  public DatabaseManager getDatabaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  /**
   * Each call builds a new child that eagerly creates providers and injectors for every activity
   * type, not only the one about to be injected. A null module makes Preconditions.checkNotNull in
   * the child constructor throw NullPointerException.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Each call makes a fresh fragment child over the same root providers. Its presenter providers
   * are separate objects from those of any activity child.
   */
  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Collects the three modules before build. The setters can be called in any order and more than
   * once; the last value set is the one used.
   */
  public static final class Builder {
    /**
     * Required: build fails when this is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build fills it in with a new ApiModule when it is missing.
     */
    private ApiModule apiModule;

    /**
     * Required, like appModule. It has no default because its factories need a caller-supplied
     * instance.
     */
    private DatabaseModule databaseModule;

    /**
     * Private, so callers must go through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * For example, builder().appModule(a).databaseModule(d).build() succeeds and creates a default
     * ApiModule, while builder().databaseModule(d).build() throws IllegalStateException naming
     * AppModule. Calling build twice gives two separate components over the same modules, and the
     * second call reuses the ApiModule made by the first.
     */
    public AppComponent build() {
      // AppModule is checked first. When both AppModule and DatabaseModule are missing, the
      // message names AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is the only module with a default. The defaulting happens before the
      // DatabaseModule check, so it can happen even on a call that then throws.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The message is built from the class's canonical name plus " must be set".
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so null cannot be used to clear a module
     * already set. Returns this so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Supplying a module here replaces the default that build would otherwise create. Null is
     * rejected in the same way as the other setters.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Rejects null. Without a call to this setter, build throws IllegalStateException.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }

  /**
   * Child component for activities. It keeps its ActivityModule and builds, once per instance, the
   * providers that depend on that module plus one members injector per activity type, borrowing
   * application-wide providers from the enclosing root. Its inject overloads only hand the
   * activity to the matching injector.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Passed to most presenter factories in this child. Whether they end up sharing one
     * CompositeDisposable depends on the factory.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    /**
     * Shared by most activity injectors here. It comes from ActivityModule alone.
     */
    private Provider<SpinnerLoading> provideSpinnerLoadingProvider;

    /**
     * Takes PreferenceUtils and DatabaseManager but no disposable. It is used by both the splash
     * screen and the splash advert injector.
     */
    private Provider<SplashPresenter> provideSplashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<SignPresenter> provideSignPresenterProvider;

    private MembersInjector<SignActivity> signActivityMembersInjector;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Used by the CameraActivity and AugmentedReality injectors, so both screens draw their camera
     * presenter from this one provider.
     */
    private Provider<CameraPresenter> provideCameraPresenterProvider;

    /**
     * Used by the CameraActivity, BristolMainActivity and BlackburnMainActivity injectors.
     */
    private Provider<ArPresenter> provideArPresenterProvider;

    private MembersInjector<CameraActivity> cameraActivityMembersInjector;

    private Provider<ProfilePresenter> provideProfilePresenterProvider;

    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private Provider<SocialFeedPresenter> provideSocialFeedPresenterProvider;

    private MembersInjector<FeedActivity> feedActivityMembersInjector;

    private Provider<CompetitionListPresenter> provideCompetitionListPresenterProvider;

    /**
     * Shared by the most screens of any presenter in this child: CompetitionList, Low6,
     * Low6LeaderBoard, RaceCard, Low6Racing, RaceCardList and BlackburnMain.
     */
    private Provider<Low6Presenter> provideLow6PresenterProvider;

    /**
     * Used by the CompetitionList, MediaContest and MediaContestPreview injectors.
     */
    private Provider<MediaContestPresenter> provideMediaContestPresenterProvider;

    private Provider<PrizeDrawPresenter> providePrizeDrawPresenterProvider;

    private MembersInjector<CompetitionListActivity> competitionListActivityMembersInjector;

    private MembersInjector<PrizeDrawActivity> prizeDrawActivityMembersInjector;

    private MembersInjector<MediaContestActivity> mediaContestActivityMembersInjector;

    private MembersInjector<MediaContestPreviewActivity> mediaContestPreviewActivityMembersInjector;

    private Provider<ForgottenPasswordPresenter> provideForgottenPasswordPresenterProvider;

    private MembersInjector<ForgottenPasswordActivity> forgottenPasswordActivityMembersInjector;

    private Provider<SharePresenter> provideSharePresenterProvider;

    private MembersInjector<ShareActivity> shareActivityMembersInjector;

    private Provider<NewsFeedPresenter> provideNewsFeedPresenterProvider;

    private MembersInjector<NewsActivity> newsActivityMembersInjector;

    private MembersInjector<Low6Activity> low6ActivityMembersInjector;

    private MembersInjector<Low6LeaderBoardActivity> low6LeaderBoardActivityMembersInjector;

    private MembersInjector<PreviewActivity> previewActivityMembersInjector;

    /**
     * Shared by the WhatsOn, WhatsOnFullView and TvFullView injectors.
     */
    private Provider<WhatsOnPresenter> provideWhatsOnPresenterProvider;

    private MembersInjector<WhatsOnActivity> whatsOnActivityMembersInjector;

    private MembersInjector<WhatsOnFullViewActivity> whatsOnFullViewActivityMembersInjector;

    private MembersInjector<TvFullViewActivity> tvFullViewActivityMembersInjector;

    private MembersInjector<AugmentedReality> augmentedRealityMembersInjector;

    /**
     * Takes three TV clients from the root. It is used by the BristolMainActivity and
     * BctvListActivity injectors.
     */
    private Provider<BristolTVPresenter> provideBristolTvPresenterProvider;

    /**
     * Supplies the Activity from ActivityModule. Here it is consumed only by the fixtures
     * presenter factory.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Used by the BristolMain, MatchCenter, Fixtures and BlackburnMain injectors.
     */
    private Provider<FixturesPresenter> provideFixturesPresenterProvider;

    private Provider<ResultsPresenter> provideResultsPresenterProvider;

    private Provider<MotmPresenter> providemotmPresenterProvider;

    private MembersInjector<BristolMainActivity> bristolMainActivityMembersInjector;

    private MembersInjector<RaceCardActivity> raceCardActivityMembersInjector;

    private MembersInjector<Low6RacingActivity> low6RacingActivityMembersInjector;

    private MembersInjector<SplashAdvertActivity> splashAdvertActivityMembersInjector;

    private MembersInjector<RaceCardListActivity> raceCardListActivityMembersInjector;

    private MembersInjector<BctvListActivity> bctvListActivityMembersInjector;

    /**
     * Used by the MatchCenter, MomResult and ManOfMatch injectors.
     */
    private Provider<MatchCenterPresenter> provideMatchCenterPresenterProvider;

    private MembersInjector<MatchCenterActivity> matchCenterActivityMembersInjector;

    private MembersInjector<FixturesActivity> fixturesActivityMembersInjector;

    private MembersInjector<BlackburnMainActivity> blackburnMainActivityMembersInjector;

    private MembersInjector<MomResultActivity> momResultActivityMembersInjector;

    private MembersInjector<ManOfMatchActivity> manOfMatchActivityMembersInjector;

    /**
     * Final and set in the constructor. It is handed to every ActivityModule factory in
     * initialize.
     */
    private final ActivityModule activityModule;

    /**
     * The null check runs before initialize, so a null module fails here rather than being handed
     * to each factory.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      initialize();
    }

    /**
     * The same ordering rule applies as in the root: every provider must be assigned before any
     * factory or injector call that names it. For example, the match-center presenter is assigned
     * before the three injectors that take it. Root fields are read through
     * DaggerAppComponent.this and are already assigned by the time this runs.
     */
    private void initialize() {
      this.provideSplashPresenterProvider =
          ActivityModule_ProvideSplashPresenterFactory.create(
              activityModule,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.provideSpinnerLoadingProvider =
          ActivityModule_ProvideSpinnerLoadingFactory.create(activityModule);
      // The arguments are positional and follow the injector's create parameters. Because each
      // provider here has a distinct type, a wrong order fails to compile.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              provideSplashPresenterProvider,
              provideSpinnerLoadingProvider,
              DaggerAppComponent.this.provideNavigatorProvider);
      // Assigned after the splash steps, which do not use it, and before the sign presenter, the
      // first factory that does.
      this.provideCompositeDisposableProvider =
          ActivityModule_ProvideCompositeDisposableFactory.create(activityModule);
      // Combines this child's disposable with five root providers: the context, ApiClient,
      // PreferenceUtils, DatabaseManager and analytics.
      this.provideSignPresenterProvider =
          ActivityModule_ProvideSignPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // The sign screen gets the spinner and navigator along with its presenter, in the order this
      // injector's create method expects.
      this.signActivityMembersInjector =
          SignActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              provideSpinnerLoadingProvider,
              provideSignPresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Also passed to the BristolMain and BlackburnMain injectors further down, not only to
      // MainActivity.
      this.provideMainPresenterProvider =
          ActivityModule_ProvideMainPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              provideSpinnerLoadingProvider,
              provideMainPresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Uses the disposable, the context, ApiClient and DatabaseManager, but neither
      // PreferenceUtils nor analytics.
      this.provideCameraPresenterProvider =
          ActivityModule_ProvideCameraPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Needs only the disposable, the context and ApiClient; it is the lightest presenter in this
      // group.
      this.provideArPresenterProvider =
          ActivityModule_ProvideArPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider);
      // Receives both the camera presenter and the AR presenter, so both must be assigned above.
      this.cameraActivityMembersInjector =
          CameraActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              provideSpinnerLoadingProvider,
              provideCameraPresenterProvider,
              provideArPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Used by the ProfileActivity injector and by both main-activity injectors.
      this.provideProfilePresenterProvider =
          ActivityModule_ProvideProfilePresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.profileActivityMembersInjector =
          ProfileActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideProfilePresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Needs nothing but the module and DatabaseManager: no disposable, context or API client.
      this.provideSocialFeedPresenterProvider =
          ActivityModule_ProvideSocialFeedPresenterFactory.create(
              activityModule, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Gets no spinner or navigator, only DatabaseManager, the social feed presenter and
      // analytics.
      this.feedActivityMembersInjector =
          FeedActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSocialFeedPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Unlike the Low6, media contest and prize draw presenters that follow, this one does not
      // take the analytics tracker.
      this.provideCompetitionListPresenterProvider =
          ActivityModule_ProvideCompetitionListPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.provideLow6PresenterProvider =
          ActivityModule_ProvideLow6PresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.provideMediaContestPresenterProvider =
          ActivityModule_ProvideMediaContestPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.providePrizeDrawPresenterProvider =
          ActivityModule_ProvidePrizeDrawPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes four presenter providers at once, so it must follow all four assignments above it.
      this.competitionListActivityMembersInjector =
          CompetitionListActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideCompetitionListPresenterProvider,
              provideLow6PresenterProvider,
              provideMediaContestPresenterProvider,
              providePrizeDrawPresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // The prize draw screen reuses the presenter provider that the competition list injector
      // also received.
      this.prizeDrawActivityMembersInjector =
          PrizeDrawActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              providePrizeDrawPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Shares the media contest presenter provider with the preview injector just below.
      this.mediaContestActivityMembersInjector =
          MediaContestActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideMediaContestPresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.mediaContestPreviewActivityMembersInjector =
          MediaContestPreviewActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideMediaContestPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Needs neither PreferenceUtils nor DatabaseManager, only the disposable, the context,
      // ApiClient and analytics.
      this.provideForgottenPasswordPresenterProvider =
          ActivityModule_ProvideForgottenPasswordPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.forgottenPasswordActivityMembersInjector =
          ForgottenPasswordActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideForgottenPasswordPresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes the full set of six root providers plus the disposable, like the sign and main
      // presenters.
      this.provideSharePresenterProvider =
          ActivityModule_ProvideSharePresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.shareActivityMembersInjector =
          ShareActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideSharePresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes no PreferenceUtils or analytics. The NewsActivity injector below is its only
      // consumer in this child.
      this.provideNewsFeedPresenterProvider =
          ActivityModule_ProvideNewsFeedPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Here the navigator comes before the spinner, an order different from most injectors in
      // this child.
      this.newsActivityMembersInjector =
          NewsActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              provideSpinnerLoadingProvider,
              provideNewsFeedPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // The first of several Low6 screens that share the Low6 presenter provider.
      this.low6ActivityMembersInjector =
          Low6Activity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideLow6PresenterProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Unlike Low6Activity, this injector receives no navigator.
      this.low6LeaderBoardActivityMembersInjector =
          Low6LeaderBoardActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              provideSpinnerLoadingProvider,
              provideLow6PresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Receives only DatabaseManager and analytics; no presenter is injected.
      this.previewActivityMembersInjector =
          PreviewActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Assigned before the three injectors that share it: WhatsOn, WhatsOnFullView and
      // TvFullView.
      this.provideWhatsOnPresenterProvider =
          ActivityModule_ProvideWhatsOnPresenterFactory.create(
              activityModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.whatsOnActivityMembersInjector =
          WhatsOnActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              provideWhatsOnPresenterProvider,
              provideSpinnerLoadingProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Analytics comes second here, unlike in WhatsOnActivity, following this injector's own
      // parameter order.
      this.whatsOnFullViewActivityMembersInjector =
          WhatsOnFullViewActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider,
              provideWhatsOnPresenterProvider,
              provideSpinnerLoadingProvider);
      // The TV full view screen is also given the WhatsOn presenter provider, not a TV presenter.
      this.tvFullViewActivityMembersInjector =
          TvFullViewActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider,
              provideWhatsOnPresenterProvider,
              provideSpinnerLoadingProvider);
      // This screen gets the camera presenter, not the AR presenter.
      this.augmentedRealityMembersInjector =
          AugmentedReality_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideNavigatorProvider,
              provideCameraPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes three TV clients plus ApiClient, all from the root, and must be assigned before the
      // BristolMain and BctvList injectors.
      this.provideBristolTvPresenterProvider = ActivityModule_ProvideBristolTvPresenterFactory.create(activityModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.provideBristolTvApiClientProvider, DaggerAppComponent.this.provideBristolTvApiClient2Provider, DaggerAppComponent.this.provideLiveTvApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Must come before the fixtures presenter factory on the next line, which is its only
      // consumer here.
      this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(activityModule);
      // Takes FixturesApiClient rather than ApiClient, plus this child's Activity provider.
      this.provideFixturesPresenterProvider = ActivityModule_ProvideFixturesPresenterFactory.create(activityModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, provideActivityProvider, DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Like the fixtures presenter but without the Activity provider.
      this.provideResultsPresenterProvider = ActivityModule_ProvideResultsPresenterFactory.create(activityModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider,DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Takes both FixturesApiClient and ApiClient, plus PreferenceUtils.
      this.providemotmPresenterProvider = ActivityModule_ProvidemotmPresenterFactory.create(activityModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider,DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Takes twelve providers, including the main, AR, profile, BristolTV, fixtures, results and
      // motm presenters, so it has to come after all of their assignments.
      this.bristolMainActivityMembersInjector = BristolMainActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideMainPresenterProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, provideArPresenterProvider, provideProfilePresenterProvider, DaggerAppComponent.this.provideNavigatorProvider, provideBristolTvPresenterProvider, provideFixturesPresenterProvider, provideResultsPresenterProvider, providemotmPresenterProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider, provideSpinnerLoadingProvider);
      // The spinner, navigator and Low6 presenter appear in a different order here than in the
      // Low6Racing injector below. Each follows its own create signature.
      this.raceCardActivityMembersInjector = RaceCardActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideSpinnerLoadingProvider, DaggerAppComponent.this.provideNavigatorProvider, provideLow6PresenterProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.low6RacingActivityMembersInjector = Low6RacingActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideSpinnerLoadingProvider,  provideLow6PresenterProvider, DaggerAppComponent.this.provideNavigatorProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Reuses the splash presenter provider built at the start of initialize.
      this.splashAdvertActivityMembersInjector = SplashAdvertActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, DaggerAppComponent.this.provideNavigatorProvider, provideSplashPresenterProvider);
      // Receives only DatabaseManager, the spinner and the Low6 presenter.
      this.raceCardListActivityMembersInjector = RaceCardListActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideSpinnerLoadingProvider, provideLow6PresenterProvider);
      // Depends on the BristolTV presenter assigned above, which is the reason for its position.
      this.bctvListActivityMembersInjector = BctvListActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideBristolTvPresenterProvider, DaggerAppComponent.this.provideNavigatorProvider, provideSpinnerLoadingProvider);
      // Assigned after the BristolMain injector because none of the injectors above take it. It
      // takes the same inputs as the motm presenter.
      this.provideMatchCenterPresenterProvider = ActivityModule_ProvideMatchCenterPresenterFactory.create(activityModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Gets both the match-center and the fixtures presenter providers.
      this.matchCenterActivityMembersInjector = MatchCenterActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider, provideMatchCenterPresenterProvider, provideFixturesPresenterProvider);
      this.fixturesActivityMembersInjector = FixturesActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider, provideFixturesPresenterProvider);
      // Takes eleven providers. Unlike BristolMain it receives the Low6 presenter and no BristolTV
      // presenter or PreferenceUtils.
      this.blackburnMainActivityMembersInjector = BlackburnMainActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideMainPresenterProvider,  provideArPresenterProvider, provideProfilePresenterProvider, DaggerAppComponent.this.provideNavigatorProvider,  provideFixturesPresenterProvider, provideResultsPresenterProvider, provideLow6PresenterProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider, provideSpinnerLoadingProvider, providemotmPresenterProvider);
      // Uses the match-center presenter provider assigned just above.
      this.momResultActivityMembersInjector = MomResultActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider,provideSpinnerLoadingProvider, provideMatchCenterPresenterProvider);
      // Gets both the match-center and the motm presenters, plus the navigator and
      // PreferenceUtils.
      this.manOfMatchActivityMembersInjector = ManOfMatchActivity_MembersInjector.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideMatchCenterPresenterProvider, providemotmPresenterProvider, provideSpinnerLoadingProvider, DaggerAppComponent.this.provideNavigatorProvider, DaggerAppComponent.this.providePreferenceUtilsProvider);
    }

    /**
     * Each overload hands the activity to the injector built in initialize. The overload is picked
     * by the argument's compile-time type.
     */
    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignActivity activity) {
      signActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CameraActivity activity) {
      cameraActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      profileActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedActivity activity) {
      feedActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CompetitionListActivity activity) {
      competitionListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PrizeDrawActivity activity) {
      prizeDrawActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MediaContestActivity activity) {
      mediaContestActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MediaContestPreviewActivity activity) {
      mediaContestPreviewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgottenPasswordActivity activity) {
      forgottenPasswordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShareActivity activity) {
      shareActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewsActivity activity) {
      newsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Low6Activity shares its presenter provider with the other Low6 and race-card screens.
     */
    @Override
      public void inject(Low6Activity activity) {
      low6ActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(Low6LeaderBoardActivity activity) {
      low6LeaderBoardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PreviewActivity activity) {
      previewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WhatsOnActivity activity) {
      whatsOnActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WhatsOnFullViewActivity activity) {
      whatsOnFullViewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TvFullViewActivity activity) {
      tvFullViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AugmentedReality is filled through its own injector, which gives it the camera presenter.
     */
    @Override
    public void inject(AugmentedReality activity) {
      augmentedRealityMembersInjector.injectMembers(activity);
    }

    /**
     * Uses the twelve-provider injector built late in initialize.
     */
    @Override
    public void inject(BristolMainActivity activity) { bristolMainActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(RaceCardActivity activity) { raceCardActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(Low6RacingActivity activity)  { low6RacingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashAdvertActivity activity) { splashAdvertActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(RaceCardListActivity activity) { raceCardListActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(BctvListActivity activity) { bctvListActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(MatchCenterActivity activity) { matchCenterActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(FixturesActivity activity) { fixturesActivityMembersInjector.injectMembers(activity); }

    /**
     * Uses the eleven-provider injector, which includes the Low6 presenter.
     */
    @Override
    public void inject(BlackburnMainActivity activity) { blackburnMainActivityMembersInjector.injectMembers(activity); }

    @Override
    public void inject(MomResultActivity activity) { momResultActivityMembersInjector.injectMembers(activity); }

    /**
     * Gets both the match-center and the motm presenters from this child.
     */
    @Override
    public void inject(ManOfMatchActivity activity) { manOfMatchActivityMembersInjector.injectMembers(activity); }

  }

  /**
   * Child component for fragments, built the same way as the activity child but over a
   * FragmentModule. Its presenter providers are separate objects from those of any activity child,
   * so a fragment and its host activity get their presenters through different providers.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Passed to most presenter factories in this child. Whether instances are shared depends on
     * the factory.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    /**
     * The field name says Rss but the type is ClubFeedPresenter. It is consumed only by the club
     * feed injector.
     */
    private Provider<ClubFeedPresenter> provideRssFeedPresenterProvider;

    private Provider<SpinnerLoading> provideSpinnerLoadingProvider;

    private MembersInjector<ClubFeedFragment> clubFeedFragmentMembersInjector;

    private Provider<CompetitionListPresenter> provideCompetitionListPresenterProvider;

    private Provider<Low6Presenter> provideLow6PresenterProvider;

    private Provider<MediaContestPresenter> provideMediaContestPresenterProvider;

    private Provider<PrizeDrawPresenter> providePrizeDrawPresenterProvider;

    private MembersInjector<CompetitionFragment> competitionFragmentMembersInjector;

    private Provider<SignPresenter> provideSignPresenterProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private MembersInjector<BctvFragment> bctvFragmentMembersInjector;

    private MembersInjector<RaceCardOneFragment> raceCardOneFragmentMembersInjector;

    private Provider<NewsFeedPresenter> provideNewsFeedPresenterProvider;

    private MembersInjector<NewsFeedFragment> newsFeedFragmentMembersInjector;

    private MembersInjector<FacebookFeedFragment> facebookFeedFragmentMembersInjector;

    private Provider<TwitterFeedPresenter> provideTwitterFeedPresenterProvider;

    private MembersInjector<TwitterFeedFragment> twitterFeedFragmentMembersInjector;

    private MembersInjector<InstagramFeedFragment> instagramFeedFragmentMembersInjector;

    private Provider<BristolTVPresenter> provideBristolTvPresenterProvider;

    private Provider<FacebookFeedPresenter> provideFacebookFeedPresenterProvider;

    private Provider<Activity> provideActivityProvider;

    /**
     * Holds the FixturesPresenter despite the shorter name. It is used by the upcoming fixtures,
     * overview and first-team injectors.
     */
    private Provider<FixturesPresenter> provideFixturesProvider;

    private Provider<MatchCenterPresenter> provideMatchCenterPresenterProvider;

    private MembersInjector<UpcomingFixturesFragment> upcomingFixturesFragmentMembersInjector;

    private Provider<ResultsPresenter> provideResultsPresenterProvider;

    private Provider<MotmPresenter> providemotmPresenterProvider;

    private MembersInjector<ResultsFragment> resultsFragmentMembersInjector;

    private MembersInjector<FragmentOverview> fragmentOverviewMembersInjector;

    private MembersInjector<FragmentFirstTeam> fragmentFirstTeamMembersInjector;

    private MembersInjector<FragmentCommentary> fragmentCommentaryMembersInjector;

    private MembersInjector<FragmentStats> fragmentStatsMembersInjector;

    private MembersInjector<FragmentLineUps> fragmentLineUpsMembersInjector;

    private MembersInjector<HomeTeam> homeTeamMembersInjector;

    private MembersInjector<AwayTeam> awayTeamMembersInjector;

    private MembersInjector<HomeNewsFragment> homeNewsFragmentMembersInjector;

    /**
     * Final and set once in the constructor. Every FragmentModule factory in initialize receives
     * it.
     */
    private final FragmentModule fragmentModule;

    /**
     * Rejects a null module with NullPointerException before any factory sees it.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      initialize();
    }

    /**
     * The same rule applies as in the other initialize methods: each provider must be assigned
     * before it is passed on.
     */
    private void initialize() {
      // Assigned first here, because the very first presenter, club feed, needs it.
      this.provideCompositeDisposableProvider =
          FragmentModule_ProvideCompositeDisposableFactory.create(this.fragmentModule);
      // Takes the disposable, the context, ApiClient and DatabaseManager.
      this.provideRssFeedPresenterProvider =
          FragmentModule_ProvideRssFeedPresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.provideSpinnerLoadingProvider =
          FragmentModule_ProvideSpinnerLoadingFactory.create(fragmentModule);
      // The spinner is assigned just above, so it is ready for this injector.
      this.clubFeedFragmentMembersInjector =
          ClubFeedFragment_MembersInjector.create(
              DaggerAppComponent.this.provideNavigatorProvider,
              provideRssFeedPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider,
              provideSpinnerLoadingProvider);
      // Assigned before both the NewsFeed injector and the HomeNews injector at the end, which
      // share it.
      this.provideNewsFeedPresenterProvider =
          FragmentModule_ProvideNewsFeedPresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.newsFeedFragmentMembersInjector =
          NewsFeedFragment_MembersInjector.create(
              DaggerAppComponent.this.provideNavigatorProvider,
              provideNewsFeedPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes Gson directly from the root and no disposable.
      this.provideFacebookFeedPresenterProvider =
          FragmentModule_ProvideFacebookFeedPresenterFactory.create(
              this.fragmentModule,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideGsonProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Receives only the navigator and the Facebook feed presenter.
      this.facebookFeedFragmentMembersInjector =
          FacebookFeedFragment_MembersInjector.create(
              DaggerAppComponent.this.provideNavigatorProvider, provideFacebookFeedPresenterProvider);
      // Its only input besides the module is the application context.
      this.provideTwitterFeedPresenterProvider =
          FragmentModule_ProvideTwitterFeedPresenterFactory.create(
              this.fragmentModule, DaggerAppComponent.this.provideApplicationContextProvider);
      // This injector receives nothing but the Twitter presenter provider.
      this.twitterFeedFragmentMembersInjector =
          TwitterFeedFragment_MembersInjector.create(provideTwitterFeedPresenterProvider);
      // The Instagram fragment gets only the navigator; no presenter is injected.
      this.instagramFeedFragmentMembersInjector =
          InstagramFeedFragment_MembersInjector.create(DaggerAppComponent.this.provideNavigatorProvider);
      // Like its activity-child version, it takes no analytics tracker.
      this.provideCompetitionListPresenterProvider =
          FragmentModule_ProvideCompetitionListPresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.provideLow6PresenterProvider =
          FragmentModule_ProvideLow6PresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.provideMediaContestPresenterProvider =
          FragmentModule_ProvideMediaContestPresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      this.providePrizeDrawPresenterProvider =
          FragmentModule_ProvidePrizeDrawPresenterFactory.create(
              this.fragmentModule,
              provideCompositeDisposableProvider,
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideApiClientProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Takes four presenter providers along with analytics, PreferenceUtils and the navigator.
      this.competitionFragmentMembersInjector =
          CompetitionFragment_MembersInjector.create(
              provideSpinnerLoadingProvider,
              provideCompetitionListPresenterProvider,
              provideLow6PresenterProvider,
              provideMediaContestPresenterProvider,
              providePrizeDrawPresenterProvider,
              DaggerAppComponent.this.provideAnalyticsTrackerProvider,
              DaggerAppComponent.this.providePreferenceUtilsProvider,
              DaggerAppComponent.this.provideNavigatorProvider);
      // Takes the same three TV clients as the activity child's version.
      this.provideBristolTvPresenterProvider = FragmentModule_ProvideBristolTvPresenterFactory.create(fragmentModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.provideBristolTvApiClientProvider, DaggerAppComponent.this.provideBristolTvApiClient2Provider, DaggerAppComponent.this.provideLiveTvApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Built here only to be passed to the BctvFragment injector.
      this.provideMainPresenterProvider = FragmentModule_ProvideMainPresenterFactory.create(fragmentModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Also built only for BctvFragment.
      this.provideSignPresenterProvider  = FragmentModule_ProvideSignPresenterFactory.create(fragmentModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);
      // Needs the BristolTV, main and sign presenters assigned on the three lines above.
      this.bctvFragmentMembersInjector = BctvFragment_MembersInjector.create(provideSpinnerLoadingProvider, provideBristolTvPresenterProvider, provideMainPresenterProvider, provideSignPresenterProvider, DaggerAppComponent.this.providePreferenceUtilsProvider,  DaggerAppComponent.this.provideNavigatorProvider);
      // Receives the navigator and the Low6 presenter only.
      this.raceCardOneFragmentMembersInjector = RaceCardOneFragment_MembersInjector.create(DaggerAppComponent.this.provideNavigatorProvider, provideLow6PresenterProvider);
      // Must precede the fixtures factory on the next line, its only consumer.
      this.provideActivityProvider = FragmentModule_ProvideActivityFactory.create(this.fragmentModule);
      // Takes FixturesApiClient and this child's Activity provider.
      this.provideFixturesProvider = FragmentModule_ProvideFixturesFactory.create(this.fragmentModule,  provideCompositeDisposableProvider,  DaggerAppComponent.this.provideApplicationContextProvider, provideActivityProvider, DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Used by the upcoming fixtures, results, overview, commentary, stats, line-up, home team
      // and away team injectors.
      this.provideMatchCenterPresenterProvider = FragmentModule_ProvideMatchCenterPresenterFactory.create(this.fragmentModule,  provideCompositeDisposableProvider,  DaggerAppComponent.this.provideApplicationContextProvider, DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Follows both the fixtures and match-center presenter assignments.
      this.upcomingFixturesFragmentMembersInjector = UpcomingFixturesFragment_MembersInjector.create(DaggerAppComponent.this.provideNavigatorProvider, provideFixturesProvider, provideMatchCenterPresenterProvider, provideSpinnerLoadingProvider);
      // Assigned only now because the results injector is the first to need it.
      this.provideResultsPresenterProvider = FragmentModule_ProvideResultsPresenterFactory.create(this.fragmentModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider,DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Takes both API clients and PreferenceUtils.
      this.providemotmPresenterProvider = FragmentModule_ProvidemotmPresenterFactory.create(this.fragmentModule, provideCompositeDisposableProvider, DaggerAppComponent.this.provideApplicationContextProvider,DaggerAppComponent.this.provideFixturesApiClientProvider, DaggerAppComponent.this.provideApiClientProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideDatabaseManagerProvider);
      // Needs the results, match-center and motm presenters from the three assignments before it.
      this.resultsFragmentMembersInjector = ResultsFragment_MembersInjector.create(DaggerAppComponent.this.provideNavigatorProvider, provideResultsPresenterProvider, provideMatchCenterPresenterProvider, providemotmPresenterProvider, provideSpinnerLoadingProvider);
      // Receives the fixtures and match-center presenters plus PreferenceUtils and the navigator.
      this.fragmentOverviewMembersInjector = FragmentOverview_MembersInjector.create(provideFixturesProvider, provideMatchCenterPresenterProvider, DaggerAppComponent.this.providePreferenceUtilsProvider, DaggerAppComponent.this.provideNavigatorProvider);
      // Receives only the fixtures presenter.
      this.fragmentFirstTeamMembersInjector = FragmentFirstTeam_MembersInjector.create(provideFixturesProvider);
      // Gets the match-center presenter and the spinner.
      this.fragmentCommentaryMembersInjector = FragmentCommentary_MembersInjector.create(provideMatchCenterPresenterProvider, provideSpinnerLoadingProvider);
      // This injector and the three after it each take only the match-center presenter provider.
      this.fragmentStatsMembersInjector =  FragmentStats_MembersInjector.create(provideMatchCenterPresenterProvider);
      this.fragmentLineUpsMembersInjector = FragmentLineUps_MembersInjector.create(provideMatchCenterPresenterProvider);
      this.homeTeamMembersInjector = HomeTeam_MembersInjector.create(provideMatchCenterPresenterProvider);
      this.awayTeamMembersInjector = AwayTeam_MembersInjector.create(provideMatchCenterPresenterProvider);
      // Shares the news feed presenter provider with the NewsFeed injector and also gets the
      // spinner and analytics.
      this.homeNewsFragmentMembersInjector = HomeNewsFragment_MembersInjector.create(DaggerAppComponent.this.provideNavigatorProvider, provideNewsFeedPresenterProvider, provideSpinnerLoadingProvider, DaggerAppComponent.this.provideAnalyticsTrackerProvider);

    }

    /**
     * Each fragment overload hands the fragment to the injector built in initialize, picked by the
     * argument's compile-time type.
     */
    @Override
    public void inject(ClubFeedFragment fragment) {
      clubFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewsFeedFragment fragment) {
      newsFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FacebookFeedFragment fragment) {
      facebookFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TwitterFeedFragment fragment) {
      twitterFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InstagramFeedFragment fragment) {
      instagramFeedFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Fills the competition fragment from the multi-presenter injector.
     */
    @Override
    public void inject(CompetitionFragment competitionFragment) {
      competitionFragmentMembersInjector.injectMembers(competitionFragment);
    }

    /**
     * Fills the BctvFragment with the BristolTV, main and sign presenters.
     */
    @Override
    public void inject(BctvFragment bctvFragment) {
      bctvFragmentMembersInjector.injectMembers(bctvFragment);
    }

    @Override
    public void inject(RaceCardOneFragment raceCardOneFragment) {
      raceCardOneFragmentMembersInjector.injectMembers(raceCardOneFragment);
    }

    /**
     * There is no injector field for this fragment type. The no-op injector from MembersInjectors
     * is applied, so this component injects nothing into it.
     */
    @Override
    public void inject(RaceCardTwoFragment raceCardTwoFragment)  {
      MembersInjectors.<RaceCardTwoFragment>noOp().injectMembers(raceCardTwoFragment);

    }

    /**
     * The upcoming fixtures fragment gets the fixtures and match-center presenters.
     */
    @Override
    public void inject(UpcomingFixturesFragment upcomingFixturesFragment) {
      upcomingFixturesFragmentMembersInjector.injectMembers(upcomingFixturesFragment);
    }

    @Override
    public void inject(ResultsFragment resultsFragment) {
      resultsFragmentMembersInjector.injectMembers(resultsFragment);
    }

    /**
     * Fills the overview fragment from the injector that takes four providers.
     */
    @Override
    public void inject(FragmentOverview overview) {
      fragmentOverviewMembersInjector.injectMembers(overview);
    }

    @Override
    public void inject(FragmentFirstTeam fragmentFirstTeam) {
      fragmentFirstTeamMembersInjector.injectMembers(fragmentFirstTeam);
    }

    @Override
    public void inject(FragmentCommentary fragmentCommentary) {
      fragmentCommentaryMembersInjector.injectMembers(fragmentCommentary);
    }

    @Override
    public void inject(FragmentStats fragmentStats) {
      fragmentStatsMembersInjector.injectMembers(fragmentStats);
    }

    @Override
    public void inject(FragmentLineUps fragmentLineUps) {
      fragmentLineUpsMembersInjector.injectMembers(fragmentLineUps);
    }

    /**
     * The home and away team fragments are filled from separate injectors with the same single
     * input.
     */
    @Override
    public void inject(HomeTeam homeTeam) {
      homeTeamMembersInjector.injectMembers(homeTeam);
    }

    @Override
    public void inject(AwayTeam awayTeam) {
      awayTeamMembersInjector.injectMembers(awayTeam);
    }

    /**
     * Reuses the news feed presenter provider that the NewsFeed fragment also gets.
     */
    @Override
    public void inject(HomeNewsFragment fragment) { homeNewsFragmentMembersInjector.injectMembers(fragment); }
  }
}
