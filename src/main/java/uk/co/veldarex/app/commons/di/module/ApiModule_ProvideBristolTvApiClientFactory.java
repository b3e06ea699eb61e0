/*
 * Supplies a BristolTvApiClient by passing an OkHttpClient and a Gson, each taken from its own
 * Provider, to the module's provideBristolTvApiClient. The module and providers are set once in
 * the constructor. Each get() fetches both values again, calls the module and refuses a null
 * result. create() is a static alias for the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.veldarex.app.model.api.BristolTvApiClient;

public final class ApiModule_ProvideBristolTvApiClientFactory implements Factory<BristolTvApiClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideBristolTvApiClientFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // Only enforced when Java assertions are on. Otherwise a null argument is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BristolTvApiClient get() {
    // Inside the module, the base address comes from a string resource rather than from any
    // provider held here.
    return Preconditions.checkNotNull(
        module.provideBristolTvApiClient(
            okHttpClientProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BristolTvApiClient> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideBristolTvApiClientFactory(module, okHttpClientProvider, gsonProvider);
  }
}
