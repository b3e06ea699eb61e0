/*
 * Supplies a FixturesApiClient by reading an OkHttpClient and a Gson from their providers and
 * passing them to the module's provideFixturesApiClient. The module and providers are fixed at
 * construction. get() repeats the reads and the module call every time and throws if the module
 * returns null. create() just delegates to the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.veldarex.app.model.api.FixturesApiClient;

public final class ApiModule_ProvideFixturesApiClientFactory implements Factory<FixturesApiClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideFixturesApiClientFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // Asserts apply only when enabled. Otherwise a null provider is accepted here and fails in
    // get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FixturesApiClient get() {
    // The fixtures base address is read by the module from resources. Only the HTTP client and
    // parser pass through this factory.
    return Preconditions.checkNotNull(
        module.provideFixturesApiClient(
            okHttpClientProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FixturesApiClient> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideFixturesApiClientFactory(module, okHttpClientProvider, gsonProvider);
  }
}
