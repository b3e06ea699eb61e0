/*
 * Creates the ApiClient.AuthenticationInterceptor by passing the String from tokenProvider to
 * ApiModule.provideTokenAuthenticator on every get() call, reading the provider anew each time.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;

public final class ApiModule_ProvideTokenAuthenticatorFactory implements Factory<ApiClient.AuthenticationInterceptor> {
  private final ApiModule module;

  private final Provider<String> tokenProvider;

  public ApiModule_ProvideTokenAuthenticatorFactory(
      ApiModule module,
      Provider<String> tokenProvider) {
    assert module != null;
    this.module = module;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ApiClient.AuthenticationInterceptor get() {
    // Only the interceptor the module returns is null-checked here, not the token string. A null
    // interceptor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTokenAuthenticator(
            tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient.AuthenticationInterceptor> create(
      ApiModule module,
      Provider<String> tokenProvider) {
    return new ApiModule_ProvideTokenAuthenticatorFactory(module, tokenProvider);
  }
}
