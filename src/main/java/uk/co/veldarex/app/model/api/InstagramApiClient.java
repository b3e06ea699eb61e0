package uk.co.veldarex.app.model.api;

import retrofit2.Retrofit;

/**
 * The client of the Instagram feed; both constructors only delegate to ApiClient.
 */
public class InstagramApiClient extends ApiClient {

    public InstagramApiClient() {
        super();
    }

    public InstagramApiClient(Retrofit.Builder builder) {
        super(builder);
    }
}
