/*
 * Supplies a BristolTvLinksApiClient through the module's provideBristolTvApiClient2, which takes
 * an OkHttpClient and a Gson, each read from its own Provider. The constructor fixes the module
 * and both providers. Every get() reads both providers, lets the module build the client and
 * rejects a null result. create() just calls the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;

public final class ApiModule_ProvideBristolTvApiClient2Factory implements Factory<BristolTvLinksApiClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideBristolTvApiClient2Factory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only with assertions enabled. If disabled, a null provider is kept and
    // throws in get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BristolTvLinksApiClient get() {
    // The base address is not among these inputs. The module reads it from resources, so only the
    // HTTP client and parser come from the graph.
    return Preconditions.checkNotNull(
        module.provideBristolTvApiClient2(
            okHttpClientProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BristolTvLinksApiClient> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideBristolTvApiClient2Factory(module, okHttpClientProvider, gsonProvider);
  }
}
