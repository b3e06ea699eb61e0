/*
 * Adapts ActivityModule.provideFixturesPresenter to Dagger's Factory interface. Unlike the other
 * presenter factories shown, it also holds an Activity provider next to the application Context
 * provider, and it uses a FixturesApiClient provider instead of the general ApiClient. Each get()
 * resolves all five providers and calls the module method, then rejects a null result.
 */
package uk.co.veldarex.app.commons.di.module;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;

public final class ActivityModule_ProvideFixturesPresenterFactory
    implements Factory<FixturesPresenter> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Activity argument; if this is bound through ActivityModule.provideActivity, a
   * module built from an App yields null here.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<FixturesApiClient> fixturesApiClientProvider;

  /**
   * Database manager provider, passed last to match the module method's parameter order.
   */
  private final Provider<DatabaseManager> databaseManageProvider;

  public ActivityModule_ProvideFixturesPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManageProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and causes a
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fixturesApiClientProvider != null;
    this.fixturesApiClientProvider = fixturesApiClientProvider;
    assert databaseManageProvider != null;
    this.databaseManageProvider = databaseManageProvider;
  }

  @Override
  public FixturesPresenter get() {
    // Providers are resolved in the order context, activity, client, database, after the
    // disposable container, on every call. A null from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideFixturesPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            activityProvider.get(),
            fixturesApiClientProvider.get(),
            databaseManageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; the argument order must match the constructor's.
   */
  public static Factory<FixturesPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManageProvider) {
    return new ActivityModule_ProvideFixturesPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        activityProvider,
        fixturesApiClientProvider,
        databaseManageProvider);
  }
}
