/*
 * Builds an OkHttpClient on demand by handing a debug flag, an authentication interceptor and a
 * logging interceptor to ApiModule.provideOkHttpClient. The three providers are stored at
 * construction and read only inside get(). Each get() therefore asks every provider again and
 * calls the module method again, and this class keeps no client of its own.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import uk.co.veldarex.app.model.api.ApiClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<ApiClient.AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Boolean> isDebugProvider,
      Provider<ApiClient.AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null argument is
    // stored as is and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert isDebugProvider != null;
    this.isDebugProvider = isDebugProvider;
    assert authenticationInterceptorProvider != null;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    assert httpLoggingInterceptorProvider != null;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the debug flag, then the authentication
    // interceptor, then the logging interceptor are fetched before the module runs. A null client
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            isDebugProvider.get(),
            authenticationInterceptorProvider.get(),
            httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Boolean> isDebugProvider,
      Provider<ApiClient.AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module,
        isDebugProvider,
        authenticationInterceptorProvider,
        httpLoggingInterceptorProvider);
  }
}
