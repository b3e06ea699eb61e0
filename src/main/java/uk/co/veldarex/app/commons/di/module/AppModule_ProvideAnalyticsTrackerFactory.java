/*
 * Supplies an AnalyticsTracker by calling AppModule.provideAnalyticsTracker with a PreferenceUtils
 * and a DatabaseManager fetched from its providers. Since that module method uses new, each get()
 * yields a separate tracker instance.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public final class AppModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AppModule_ProvideAnalyticsTrackerFactory(
      AppModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These are checked only with Java assertions enabled. Without them a null provider is kept
    // and fails with NullPointerException at get().
    assert module != null;
    this.module = module;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // PreferenceUtils is fetched before DatabaseManager, both on every call. The null check can
    // never fire here, since the module returns the result of a constructor call.
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(
      AppModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AppModule_ProvideAnalyticsTrackerFactory(module, preferenceUtilsProvider, databaseManagerProvider);
  }
}
