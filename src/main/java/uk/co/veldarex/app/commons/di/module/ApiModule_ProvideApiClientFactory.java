/*
 * Supplies an ApiClient by taking a Retrofit.Builder from its provider and passing it to the
 * module's provideApiClient. Each get() repeats both steps and throws if the module returns null.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.veldarex.app.model.api.ApiClient;

public final class ApiModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiModule_ProvideApiClientFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Checked only when assertions are enabled. Otherwise a null here fails later inside get().
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ApiClient get() {
    // The builder comes from the provider on every call, so the ApiClient is never memoised by
    // this factory.
    return Preconditions.checkNotNull(
        module.provideApiClient(
            retrofitBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiModule_ProvideApiClientFactory(module, retrofitBuilderProvider);
  }
}
