/*
 * Builds a MotmPresenter for Dagger. get() pulls six values from their providers and passes them
 * to FragmentModule.providemotmPresenter: the composite disposable, context, FixturesApiClient,
 * ApiClient, PreferenceUtils and DatabaseManager. Both API clients are supplied, each through its
 * own provider. The module and providers are fixed at construction, a null result becomes a
 * NullPointerException, and nothing is kept between calls.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;

/**
 * As a Factory, and so a Provider, it serves wherever a Provider<MotmPresenter> is injected.
 */
public final class FragmentModule_ProvidemotmPresenterFactory implements Factory<MotmPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FixturesApiClient> fixturesApiClientProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public FragmentModule_ProvidemotmPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Each assert runs only with assertions enabled. Without them a null argument is stored and
    // only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fixturesApiClientProvider != null;
    this.fixturesApiClientProvider = fixturesApiClientProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MotmPresenter get() {
    // The argument order must match providemotmPresenter's parameters. The fixtures client comes
    // before the general ApiClient here. All six providers are read on every call, and a null
    // return throws with this message.
    return Preconditions.checkNotNull(
        module.providemotmPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            fixturesApiClientProvider.get(),
            apiClientProvider.get(),
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the factory as Factory<MotmPresenter>, with
   * every argument passed through unchanged.
   */
  public static Factory<MotmPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvidemotmPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        fixturesApiClientProvider,
        apiClientProvider,
        preferenceUtilsProvider,
        databaseManagerProvider);
  }
}
