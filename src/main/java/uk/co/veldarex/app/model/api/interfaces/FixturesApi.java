/*
 * Retrofit fixtures calls that each take the whole request URL through @Url, so one interface can
 * serve any host. Football results and upcoming lists decode as Match, rugby lists as
 * RugbyDetails, rugby match centre data as RugbyMatchCenterInfo, and single-match info or
 * commentary as Match_.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import uk.co.veldarex.app.model.api.models.RugbyDetails;
import uk.co.veldarex.app.model.api.models.RugbyMatchCenterInfo;
import uk.co.veldarex.app.model.api.models.fixtures.Match;
import uk.co.veldarex.app.model.api.models.fixtures.Match_;

public interface FixturesApi {

    @GET
    Observable<Match> getFootyResults(@Url String resultUrl);

    @GET
    Observable<RugbyDetails> getRugbyResults(@Url String resultUrl);

    @GET
    Observable<RugbyMatchCenterInfo> getRugbyMatchinfo(@Url String matchCenterId);

    @GET
    Observable<Match_> getMatchUpcomingInfo(@Url String upcomingUrl);

    @GET
    Observable<Match> getUpcomingMatches(@Url String upcomingUrl);

    @GET
    Observable<RugbyDetails> getUpcomingRugbyMatches(@Url String upcomingUrl);

    @GET
    Observable<Match_> getMatchInfo(@Url String mactchInfoUrl);

    @GET
    Observable<Match_> getMatchCommentary(@Url String commentaryUrl);

    @GET
    Observable<Match_> getFullMatchInfo(@Url String fullMatchInfoUrl);
}
