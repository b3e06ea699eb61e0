/*
 * Wraps FragmentModule.provideFixtures, which builds a FixturesPresenter, as a Dagger Factory. It
 * keeps the module and five providers, including one for the Activity. On each get call it
 * resolves them all and passes them to the module, which constructs a fresh presenter. create is a
 * static alias for the constructor.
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

public final class FragmentModule_ProvideFixturesFactory implements Factory<FixturesPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Activity handed to the presenter in addition to the application Context from
   * contextProvider.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<FixturesApiClient> fixturesApiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The asserts require non-null arguments but only run with assertions enabled; a null otherwise
   * fails later when get dereferences it.
   */
  public FragmentModule_ProvideFixturesFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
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
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FixturesPresenter get() {
    // The five providers are read left to right in this order. If the module returns null, a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideFixtures(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            activityProvider.get(),
            fixturesApiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor, returning the Factory interface type.
   */
  public static Factory<FixturesPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideFixturesFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        activityProvider,
        fixturesApiClientProvider,
        databaseManagerProvider);
  }
}
