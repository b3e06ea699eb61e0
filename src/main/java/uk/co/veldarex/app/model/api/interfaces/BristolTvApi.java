/*
 * Retrofit calls for free video listings and live TV sessions: a plain HTML session start, a login
 * with fixed or caller-supplied query parameters, and a session call on a URL the caller gives.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.api.models.LiveTvResult;
import uk.co.veldarex.app.model.api.models.TvResult;

public interface BristolTvApi {

    @GET("api/video")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<TvResult> getFreeBctvVideos();

    /**
     * The category is encoded as a single path segment, so a slash inside it becomes %2F.
     */
    @GET("api/video/{category}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<BctvCategoryListResult> getFreeBctvVideosByCategory(@Path("category") String category, @Query("page") long page);

    @GET
    @Headers({"Content-Type: text/html", "Accept: text/html"})
    Observable<String> startSession(@Url String base);

    /**
     * The whole query string is part of the annotation, so this call takes no arguments.
     */
    @GET("v1/session/start/?emailaddress=viewer@mail.example&password=PASSWORD_PLACEHOLDER")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<LiveTvResult> repeatliveTvLogin();

    /**
     * Each map entry becomes a query parameter; a null key or value makes Retrofit throw.
     */
    @GET("v1/session/start")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<LiveTvResult> liveTvLogin(@QueryMap Map<String, String> body);

    @GET
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<LiveTvResult> doKsession(@Url String loginSessionUrl);

}
