/*
 * Supplies a SplashPresenter built by the module's provideSplashPresenter from a PreferenceUtils
 * and a DatabaseManager, each drawn from its own Provider. The constructor keeps both providers
 * and the module in final fields. get() reads the providers and calls the module each time, and
 * create() is a static route to the same constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final ActivityModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideSplashPresenterFactory(
      ActivityModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Checked only with assertions enabled. With them disabled, a null here surfaces later as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The PreferenceUtils is fetched before the DatabaseManager, matching the module method's
    // parameter order. A null presenter is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(
      ActivityModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, preferenceUtilsProvider, databaseManagerProvider);
  }
}
