/*
 * ApiClient subclass whose two constructors only call the matching superclass constructors.
 */
package uk.co.veldarex.app.model.api;

import retrofit2.Retrofit;

public class BristolTvApiClient extends ApiClient {

    public BristolTvApiClient() {
        super();
    }

    public BristolTvApiClient(Retrofit.Builder builder) {
        super(builder);
    }
}
