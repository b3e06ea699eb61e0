/*
 * Builds a DatabaseManager by passing a Gson instance and a Boolean testing flag to
 * DatabaseModule.provideDatabaseManager, which constructs a new manager with that module's App
 * each time. Neither provider is read until get(), and both are read again on every call.
 */
package uk.co.veldarex.app.commons.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;

public final class DatabaseModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Boolean> testingProvider;

  public DatabaseModule_ProvideDatabaseManagerFactory(
      DatabaseModule module,
      Provider<Gson> gsonProvider,
      Provider<Boolean> testingProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert testingProvider != null;
    this.testingProvider = testingProvider;
  }

  @Override
  public DatabaseManager get() {
    // Gson is fetched before the testing flag. The flag is passed on as a Boolean object, so a
    // null from testingProvider reaches the module unchanged.
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(
            gsonProvider.get(),
            testingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(
      DatabaseModule module,
      Provider<Gson> gsonProvider,
      Provider<Boolean> testingProvider) {
    return new DatabaseModule_ProvideDatabaseManagerFactory(module, gsonProvider, testingProvider);
  }
}
