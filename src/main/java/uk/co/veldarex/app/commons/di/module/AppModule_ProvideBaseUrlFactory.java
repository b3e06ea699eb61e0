/*
 * Hands out the base HttpUrl from AppModule.provideBaseUrl, re-parsing the string resource on
 * every get(). A resource that HttpUrl.parse rejects yields null there, which this factory turns
 * into a NullPointerException.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class AppModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final AppModule module;

  public AppModule_ProvideBaseUrlFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(AppModule module) {
    return new AppModule_ProvideBaseUrlFactory(module);
  }
}
