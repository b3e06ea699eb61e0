/*
 * Fetches a user's media feed, with the username encoded as a path segment; the second overload
 * adds max_id for paging, and a null maxId sends the same request as the first.
 */
package uk.co.veldarex.app.model.api.interfaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.veldarex.app.model.api.models.InstagramFeedResult;

public interface InstagramApi {

    @GET("{username}/media")
    Observable<InstagramFeedResult> feed(@Path("username") String instagramUsername);

    @GET("{username}/media")
    Observable<InstagramFeedResult> feed(@Path("username") String instagramUsername, @Query("max_id") String maxId);

}
