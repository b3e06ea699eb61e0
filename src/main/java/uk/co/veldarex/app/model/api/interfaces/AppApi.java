/*
 * Retrofit declaration of the app's backend endpoints: offers, profile, devices, account sign-up,
 * sign-in and sign-out, the club feed, prize draws, media contests, assets, what's on, news,
 * events, competitions and man-of-the-match voting. Each method returns an RxJava Observable of
 * the decoded body, or of a Response wrapper where no body is expected. Paths without a leading
 * slash resolve against the base URL of the Retrofit instance that creates this interface. Page
 * overloads add a page query parameter to the same path. The multipart uploads send only an Accept
 * header; every other method also sends a JSON Content-Type header.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import uk.co.veldarex.app.model.api.models.AssetsResult;
import uk.co.veldarex.app.model.api.models.AugmentedRealityResult;
import uk.co.veldarex.app.model.api.models.ClubFeedResult;
import uk.co.veldarex.app.model.api.models.CompetitionItemResult;
import uk.co.veldarex.app.model.api.models.DeviceModel;
import uk.co.veldarex.app.model.api.models.EventsResult;
import uk.co.veldarex.app.model.api.models.ForgottenPasswordModel;
import uk.co.veldarex.app.model.api.models.JwsAcessToken;
import uk.co.veldarex.app.model.api.models.Low6Model;
import uk.co.veldarex.app.model.api.models.Low6Result;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceDataResult;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceResult;
import uk.co.veldarex.app.model.api.models.MediaContestResult;
import uk.co.veldarex.app.model.api.models.NewsItemDataResult;
import uk.co.veldarex.app.model.api.models.NewsResult;
import uk.co.veldarex.app.model.api.models.OfferDataResult;
import uk.co.veldarex.app.model.api.models.OfferResult;
import uk.co.veldarex.app.model.api.models.PrizeDrawResult;
import uk.co.veldarex.app.model.api.models.ProfileResult;
import uk.co.veldarex.app.model.api.models.SignInFacebookModel;
import uk.co.veldarex.app.model.api.models.SignInModel;
import uk.co.veldarex.app.model.api.models.SignOutModel;
import uk.co.veldarex.app.model.api.models.SignResult;
import uk.co.veldarex.app.model.api.models.SignUpModel;
import uk.co.veldarex.app.model.api.models.UpdateProfileModel;
import uk.co.veldarex.app.model.api.models.WhatsOnItemDataResult;
import uk.co.veldarex.app.model.api.models.WhatsOnResult;
import uk.co.veldarex.app.model.api.models.man_of_the_match.Mom;

public interface AppApi {

    /**
     * Without an argument no page parameter is sent; the overload below adds it, so offers(2)
     * requests api/offers?page=2.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/offers")
    Observable<OfferResult> offers();

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/offers")
    Observable<OfferResult> offers(@Query("page") long page);

    /**
     * offerId fills the path, so redeem(42L) posts to api/offers/42/redeem with an empty body; a
     * null Long makes Retrofit throw before sending.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/offers/{offerId}/redeem")
    Observable<OfferDataResult> redeem(@Path("offerId") Long offerId);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PATCH("api/profile")
    Observable<ProfileResult> updateProfile(@Body UpdateProfileModel model);

    /**
     * Because of the Response wrapper, a non-2xx status arrives as a Response whose code the
     * caller must check, rather than as an error on the stream.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/devices")
    Observable<Response<Void>> devices(@Body DeviceModel model);

    /**
     * The device id fills the path; a null udid makes Retrofit throw before any request.
     * Response<Void> as above: RxJava 2 can't emit the null body of a plain Void.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @DELETE("api/devices/{udid}")
    Observable<Response<Void>> devices(@Path("udid") String udid);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/register")
    Observable<SignResult> accountSignUp(@Body SignUpModel model);

    /**
     * Uses the same SignResult type as sign-up and Facebook sign-in, so one response handler can
     * serve all three.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/login")
    Observable<SignResult> accountSignIn(@Body SignInModel model);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/login/facebook")
    Observable<SignResult> accountSignInFacebook(@Body SignInFacebookModel model);

    /**
     * Sign-out needs only the status, so it uses Response<Void> like the device calls.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/logout")
    Observable<Response<Void>> accountSignOut(@Body SignOutModel model);

    // Sports Alliance account endpoints

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/sports-alliance/register")
    Observable<SignResult> newAccountSignUp(@Body SignUpModel model);

    /**
     * Takes the same models and returns the same result types as the plain login above; only the
     * path prefix differs.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/sports-alliance/login")
    Observable<SignResult> newAccountSignIn(@Body SignInModel model);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/sports-alliance/logout")
    Observable<Response<Void>> newAccountSignOut(@Body SignOutModel model);

    /**
     * No body comes back, so success is read from the status of the Response.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/password/email")
    Observable<Response<Void>> forgottenPassword(@Body ForgottenPasswordModel model);

    @GET("api/club-feed")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ClubFeedResult> clubFeed();

    @GET("api/club-feed")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ClubFeedResult> clubFeed(@Query("page") long page);

    /**
     * Unlike the other feeds, this one has only a paged form, so callers must always pass a page.
     */
    @GET("api/augmented-reality")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<AugmentedRealityResult> augmentedReality(@Query("page") long page);

    @GET("api/prize-draws/live")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<PrizeDrawResult> prizeDraws();

    @GET("api/prize-draws/live")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<PrizeDrawResult> prizeDraws(@Query("page") long page);

    /**
     * Posts to the same path as the live draw listing and takes no parameters; Retrofit sends an
     * empty body, and the reply decodes as PrizeDrawResult just like the GET.
     */
    @POST("api/prize-draws/live")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<PrizeDrawResult> enterPrizeDraws();

    /**
     * Content-Type is left out so that multipart/form-data with its generated boundary is set for
     * the body; the unnamed part must be a MultipartBody.Part that carries its own
     * Content-Disposition.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("api/club-feed")
    Observable<Response<Void>> postClubFeed(@Part MultipartBody.Part part);

    /**
     * Adds a form field named caption ahead of the file part; the parts appear in the body in the
     * same order as the parameters.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("api/club-feed")
    Observable<Response<Void>> postClubFeed(@Part("caption") RequestBody caption, @Part MultipartBody.Part part);

    /**
     * Adding and deleting a vote share this path and differ only in the HTTP method; both decode
     * as MediaContestChoiceDataResult.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/media-contests/live/votes/{id}")
    Observable<MediaContestChoiceDataResult> addMediaContest(@Path("id") long id);

    @DELETE("api/media-contests/live/votes/{id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MediaContestChoiceDataResult> deleteMediaContest(@Path("id") long id);

    /**
     * leaderboardLimit is fixed in the path string, so every call asks for three leaderboard
     * entries.
     */
    @GET("api/media-contests/live?leaderboardLimit=3")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MediaContestResult> mediaContest();

    @GET("api/media-contests/live/choices")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MediaContestChoiceResult> mediaContestChoices();

    @GET("api/media-contests/live/choices")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MediaContestChoiceResult> mediaContestChoices(@Query("page") long page);

    @GET("api/assets")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<AssetsResult> assets();

    @GET("api/assets")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<AssetsResult> assets(@Query("page") long page);

    // What's on
    @GET("api/whats-on")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<WhatsOnResult> whatsOn();

    @GET("api/whats-on")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<WhatsOnResult> whatsOn(@Query("page") long page);

    /**
     * The id fills the path, so whatsOnFullArticle(7) requests api/whats-on/7.
     */
    @GET("api/whats-on/{id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<WhatsOnItemDataResult> whatsOnFullArticle(@Path("id") long id);

    // News
    @GET("api/news")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<NewsResult> news();

    @GET("api/news")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<NewsResult> news(@Query("page") long page);

    @GET("api/news/{id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<NewsItemDataResult> newsFullArticle(@Path("id") long id);

    // Events
    @GET("api/events")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<EventsResult> getEvents();

    @GET("api/events/live")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Low6Result> getLiveEvents();

    /**
     * Same live endpoint as getLiveEvents, but with leaderboardLimit fixed at nine; both decode as
     * Low6Result.
     */
    @GET("api/events/live?leaderboardLimit=9")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Low6Result> events();

    /**
     * Fetches a single event by id and decodes it as Low6Result, unlike getEvents, which uses
     * EventsResult.
     */
    @GET("api/events/{id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Low6Result> getRaceCard(@Path("id") long id);

    /**
     * The id picks the event in the path, and the Low6Model is sent as the JSON body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/events/{id}/low-6")
    Observable<Low6Result> sendLow6(@Path("id") long id, @Body Low6Model low6Model);

    /**
     * The argument is sent unchanged as the Authorization header, so it must already include any
     * scheme prefix; a null value makes Retrofit leave the header out.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/sports-alliance/auth/token")
    Observable<JwsAcessToken> getBctvToken(@Header("Authorization") String bearer);

    // Competition
    @GET("api/competitions/{id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CompetitionItemResult> competition(@Path("id") final long id);

    @GET
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Mom> getManOfMatch(@Url String url);

    /**
     * The leading slash resolves this path from the host root and drops any path segment of the
     * base URL; a null choiceId makes Retrofit throw, and the body is decoded as a plain Object.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/star-contests/live/votes/{Id}")
    Observable<Object> voteManOfMatch(@Path("Id") final Integer choiceId);
}
