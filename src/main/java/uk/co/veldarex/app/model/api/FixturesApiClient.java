/*
 * ApiClient subclass whose two constructors only call the matching superclass constructors.
 */
package uk.co.veldarex.app.model.api;

import retrofit2.Retrofit;

public class FixturesApiClient extends ApiClient {

    public FixturesApiClient() {
        super();
    }

    public FixturesApiClient(Retrofit.Builder builder) {
        super(builder);
    }
}
