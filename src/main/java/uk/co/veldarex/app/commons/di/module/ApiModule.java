/*
 * Assembles the JSON parser, the HTTP client and the Retrofit builder, then wraps builders in the
 * API client types. Gson and OkHttpClient reach the client methods as injected parameters.
 * provideRetrofitBuilder combines them with a base address, so every client shares the same
 * converters, call adapter and interceptors. The Bristol and fixtures clients call
 * provideRetrofitBuilder directly instead of receiving a builder. No field holds state, and each
 * method creates new objects on every call.
 */
package uk.co.veldarex.app.commons.di.module;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.thefinestartist.Base;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.api.models.Low6RankingResult;

/**
 * The HTTP clients. ApiClient gets the base URL of AppModule; each other client reads its own
 * base URL setting from the application's resources.
 */
@Module
public class ApiModule {

    public ApiModule() {
    }

    @Provides
    public Gson provideGson() {
        // The pattern applies only to java.util.Date fields. Joda DateTime and LocalDate values
        // and Low6RankingResult go through their own registered adapters, so editing the pattern
        // leaves those types unchanged.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapter(DateTime.class, new ApiClient.DateTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new ApiClient.LocalDateTypeAdapter())
                .registerTypeAdapter(Low6RankingResult.class, new Low6RankingResult.Low6RankingResultDeserializer())
                .create();
    }

    @Provides
    public ApiClient.AuthenticationInterceptor provideTokenAuthenticator(@Nullable String token) {
        // The token may be null, as its @Nullable mark allows, and is handed to the interceptor as
        // is.
        return new ApiClient.AuthenticationInterceptor(token);
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // At BODY level, headers and full request and response bodies are logged. This interceptor
        // is attached only when provideOkHttpClient sees isDebug true.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Request and response bodies are logged in debug builds only.
     */
    @Provides
    public OkHttpClient provideOkHttpClient(Boolean isDebug,
                                     ApiClient.AuthenticationInterceptor authenticationInterceptor,
                                     HttpLoggingInterceptor httpLoggingInterceptor) {
        // OkHttp runs application interceptors in the order they are added. The logger, when
        // present, therefore sees each request after the authentication interceptor has handled
        // it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(authenticationInterceptor);
        // isDebug is a boxed Boolean and is unboxed here, so a null value would throw a
        // NullPointerException.
        if (isDebug) {
            builder.addInterceptor(httpLoggingInterceptor);
        }
        return builder.build();
    }

    /**
     * Plain-text answers (Observable of String) are read by the scalars converter, all others by
     * Gson.
     */
    @Provides
    public Retrofit.Builder provideRetrofitBuilder(HttpUrl baseUrl, Gson gson, OkHttpClient okHttpClient) {
        // Retrofit tries converter factories in the order added, and the Gson factory accepts any
        // type. The scalars factory must therefore stay ahead of it, or String answers would be
        // parsed as JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Provides
    public ApiClient provideApiClient(Retrofit.Builder retrofitBuilder) {
        return new ApiClient(retrofitBuilder);
    }

    @Provides
    public BristolTvApiClient provideBristolTvApiClient(OkHttpClient okHttpClient, Gson gson) {
        // Calling provideRetrofitBuilder directly bypasses the injected HttpUrl. This client gets
        // the bristol_tv_base_url setting while reusing the injected OkHttpClient and Gson.
        return new BristolTvApiClient(provideRetrofitBuilder(getBaseUrl(R.string.bristol_tv_base_url), gson, okHttpClient));
    }

    @Provides
    public BristolTvLinksApiClient provideBristolTvApiClient2(OkHttpClient okHttpClient, Gson gson) {
        // Same pattern as the method above, but with the bristol_tv_links_base_url setting,
        // producing a BristolTvLinksApiClient.
        return new BristolTvLinksApiClient(provideRetrofitBuilder(getBaseUrl(R.string.bristol_tv_links_base_url), gson, okHttpClient));
    }

    @Provides
    public BristolLiveTvApiClient provideLiveTvApiClient(OkHttpClient okHttpClient, Gson gson) {
        // Same shared client and parser, addressed through the live_tv_base_url setting.
        return new BristolLiveTvApiClient(provideRetrofitBuilder(getBaseUrl(R.string.live_tv_base_url), gson, okHttpClient));
    }

    @Provides
    public FixturesApiClient provideFixturesApiClient(OkHttpClient okHttpClient, Gson gson) {
        // Same shared client and parser, addressed through the fixtures_base_url setting.
        return new FixturesApiClient(provideRetrofitBuilder(getBaseUrl(R.string.fixtures_base_url), gson, okHttpClient));
    }

    /**
     * This module is built without the App, so the setting is read through the application
     * context that App hands to Base when it starts.
     */
    private HttpUrl getBaseUrl(int setting) {
        // HttpUrl.parse gives null for a string that is not a valid http or https URL, and
        // Retrofit's baseUrl rejects null. Retrofit's baseUrl also throws if the URL's path does
        // not end in a slash. Either way, a bad setting fails as soon as the client is built.
        return HttpUrl.parse(Base.getContext().getString(setting));
    }
}
