/*
 * Wraps a SharedPreferences in a new PreferenceUtils through
 * DatabaseModule.providePreferenceUtils, asking sharedPreferencesProvider for the preferences on
 * each get(). Every call thus yields a distinct wrapper object, even when the preferences behind
 * it are the same.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;

public final class DatabaseModule_ProvidePreferenceUtilsFactory implements Factory<PreferenceUtils> {
  private final DatabaseModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DatabaseModule_ProvidePreferenceUtilsFactory(
      DatabaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // This is enforced only under enabled Java assertions. Otherwise a null provider is stored and
    // fails at get() with NullPointerException.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtils get() {
    return Preconditions.checkNotNull(
        module.providePreferenceUtils(
            sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceUtils> create(
      DatabaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DatabaseModule_ProvidePreferenceUtilsFactory(module, sharedPreferencesProvider);
  }
}
