/*
 * Subclass of ApiClient that forwards its no-argument and Retrofit.Builder constructors to the
 * superclass.
 */
package uk.co.veldarex.app.model.api;

import retrofit2.Retrofit;

public class BristolLiveTvApiClient extends ApiClient {

    public BristolLiveTvApiClient() {
        super();
    }

    public BristolLiveTvApiClient(Retrofit.Builder builder) {
        super(builder);
    }
}
