/*
 * Requests an HLS playlist for an entry id, passes ks as a query parameter and returns the body as
 * a String.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BristolTvLinkStreamApi {

    @GET("entryId/{id}/format/applehttp/protocol/http/a.m3u8")
    Observable<String> getTvLink(@Path("id") String entryId, @Query("ks") String kSession);
}
