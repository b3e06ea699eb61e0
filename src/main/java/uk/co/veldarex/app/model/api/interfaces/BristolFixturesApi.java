/*
 * Retrofit fixtures calls in which the caller passes each request's full or relative URL through
 * @Url and no headers are set; results and upcoming lists decode as Match, while single-match info
 * and commentary decode as Match_.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import uk.co.veldarex.app.model.api.models.fixtures.Match;
import uk.co.veldarex.app.model.api.models.fixtures.Match_;

public interface BristolFixturesApi {

    @GET
    Observable<Match> getResults(@Url String resultUrl);

    @GET
    Observable<Match_> getMatchUpcomingInfo(@Url String id);

    @GET
    Observable<Match_> getMatchInfo(@Url String id);

    @GET
    Observable<Match_> getMatchCommentary(@Url String id);

    @GET
    Observable<Match_> getFullMatchInfo(@Url String id);

    @GET
    Observable<Match> getUpcomingMatches(@Url String upcomingUrl);

    @GET
    Observable<Match> getUpcomingMatches2(@Url String upcomingUrl);

}
