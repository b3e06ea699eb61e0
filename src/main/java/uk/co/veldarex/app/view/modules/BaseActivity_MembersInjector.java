/*
 * Dagger members injector that fills BaseActivity's package-private databaseManager field from a
 * provider. It sits in the same package so it can write that field directly.
 */
package uk.co.veldarex.app.view.modules;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public BaseActivity_MembersInjector(Provider<DatabaseManager> databaseManagerProvider) {
    // The assert checks only when assertions are enabled.
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new BaseActivity_MembersInjector(databaseManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get(), so whether activities share one instance depends on the
    // provider's scope.
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectDatabaseManager(
      BaseActivity instance, Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }
}
