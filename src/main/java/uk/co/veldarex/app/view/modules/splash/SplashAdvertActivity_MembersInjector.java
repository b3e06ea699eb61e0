/*
 * Fills a SplashAdvertActivity's injected fields from three Dagger providers. These are the
 * inherited database manager, the navigator and the splash presenter. The providers are stored
 * once, and injectMembers reads each provider once per call. The static methods set one field
 * each.
 */
package uk.co.veldarex.app.view.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;

public final class SplashAdvertActivity_MembersInjector implements MembersInjector<SplashAdvertActivity> {
  /**
   * Serves the DatabaseManager field inherited from BaseActivity, written through that class's own
   * injector.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashAdvertActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SplashPresenter> presenterProvider) {
    // These checks run only when assertions are enabled, so a null provider otherwise surfaces as
    // a NullPointerException during injection.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashAdvertActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SplashPresenter> presenterProvider) {
    // Argument order must match the constructor: database manager, navigator, presenter.
    return new SplashAdvertActivity_MembersInjector(
        databaseManagerProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashAdvertActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is written first, then the navigator and presenter read by onCreate,
    // the click handler and the launch callbacks.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets one field without touching the others, reading the provider once.
   */
  public static void injectNavigator(
      SplashAdvertActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      SplashAdvertActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
