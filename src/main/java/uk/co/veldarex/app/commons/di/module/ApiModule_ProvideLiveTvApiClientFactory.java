/*
 * Supplies a BristolLiveTvApiClient by passing an OkHttpClient and a Gson from their providers to
 * the module's provideLiveTvApiClient. The constructor sets the module and both providers once.
 * Each get() reads both providers, lets the module build a new client and rejects a null result.
 * create() is a static wrapper around the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;

public final class ApiModule_ProvideLiveTvApiClientFactory implements Factory<BristolLiveTvApiClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideLiveTvApiClientFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // Only checked when assertions are enabled. A null stored here otherwise throws on the first
    // get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BristolLiveTvApiClient get() {
    // The live TV base address is read by the module from resources, not supplied through this
    // factory's providers.
    return Preconditions.checkNotNull(
        module.provideLiveTvApiClient(
            okHttpClientProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BristolLiveTvApiClient> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideLiveTvApiClientFactory(module, okHttpClientProvider, gsonProvider);
  }
}
