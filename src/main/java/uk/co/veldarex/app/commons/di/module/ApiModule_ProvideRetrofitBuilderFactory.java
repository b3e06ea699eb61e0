/*
 * Produces a Retrofit.Builder by passing the base URL, a Gson instance and an OkHttpClient to
 * ApiModule.provideRetrofitBuilder each time get() is called. Nothing is cached here, so every
 * get() pulls fresh values from the three providers and runs the module method again.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitBuilderFactory(
      ApiModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The base URL, Gson and client are fetched in that order before the module method runs. If
    // the module returns null, checkNotNull throws NullPointerException carrying this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(
            baseUrlProvider.get(),
            gsonProvider.get(),
            okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      ApiModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitBuilderFactory(
        module,
        baseUrlProvider,
        gsonProvider,
        okHttpClientProvider);
  }
}
