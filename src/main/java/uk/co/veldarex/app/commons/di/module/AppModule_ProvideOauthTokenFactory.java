/*
 * Gives the token string that AppModule.provideOauthToken reads through PreferenceUtils. Each
 * get() fetches a PreferenceUtils and reads the token again, so no value is cached here.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;

public final class AppModule_ProvideOauthTokenFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public AppModule_ProvideOauthTokenFactory(
      AppModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public String get() {
    // The result is not passed through Preconditions.checkNotNull because the module method is
    // @Nullable, so callers must handle a null token.
    return module.provideOauthToken(
            preferenceUtilsProvider.get());
  }

  public static Factory<String> create(
      AppModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new AppModule_ProvideOauthTokenFactory(module, preferenceUtilsProvider);
  }
}
