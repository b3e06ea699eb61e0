/*
 * Fills the injected fields of a BctvListActivity: the database manager inherited from
 * BaseActivity, plus the TV presenter, navigator and loading spinner declared in the activity. The
 * constructor, or create, keeps one provider per dependency, and injectMembers reads every
 * provider on each call. Each static inject method sets one activity field from a given provider,
 * so it can be used without an injector instance.
 */
package uk.co.veldarex.app.view.modules.bctv;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.view.modules.BaseActivity_MembersInjector;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class BctvListActivity_MembersInjector implements MembersInjector<BctvListActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<BristolTVPresenter> bristolTVPresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  public BctvListActivity_MembersInjector(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    // These checks run only with Java assertions enabled. Otherwise a null provider is stored and
    // fails at get() when members are injected.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert bristolTVPresenterProvider != null;
    this.bristolTVPresenterProvider = bristolTVPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert spinnerLoadingProvider != null;
    this.spinnerLoadingProvider = spinnerLoadingProvider;
  }

  public static MembersInjector<BctvListActivity> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BristolTVPresenter> bristolTVPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SpinnerLoading> spinnerLoadingProvider) {
    return new BctvListActivity_MembersInjector(
        databaseManagerProvider,
        bristolTVPresenterProvider,
        navigatorProvider,
        spinnerLoadingProvider);
  }

  @Override
  public void injectMembers(BctvListActivity instance) {
    // A null activity is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through BaseActivity's own injector helper, before the activity's
    // own fields, which follow in declaration order.
    BaseActivity_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider);
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }

  /**
   * Sets only the presenter field, reading the provider once. A null instance or provider throws
   * NullPointerException.
   */
  public static void injectBristolTVPresenter(
      BctvListActivity instance, Provider<BristolTVPresenter> bristolTVPresenterProvider) {
    instance.bristolTVPresenter = bristolTVPresenterProvider.get();
  }

  public static void injectNavigator(
      BctvListActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectSpinnerLoading(
      BctvListActivity instance, Provider<SpinnerLoading> spinnerLoadingProvider) {
    instance.spinnerLoading = spinnerLoadingProvider.get();
  }
}
