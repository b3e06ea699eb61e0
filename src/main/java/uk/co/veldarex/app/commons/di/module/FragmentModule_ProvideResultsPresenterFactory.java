/*
 * Builds a ResultsPresenter for Dagger by calling FragmentModule.provideResultsPresenter with
 * fresh values from four providers, in this order: the composite disposable, the context,
 * FixturesApiClient and DatabaseManager. The module and providers are set once in the constructor.
 * Nothing is cached between get() calls, so each call runs the module method again.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;

public final class FragmentModule_ProvideResultsPresenterFactory implements Factory<ResultsPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FixturesApiClient> fixturesApiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public FragmentModule_ProvideResultsPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts only fire with assertions enabled; without them a null argument is stored and
    // surfaces at the first get().
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fixturesApiClientProvider != null;
    this.fixturesApiClientProvider = fixturesApiClientProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ResultsPresenter get() {
    // The providers are read on every call. A null from the module makes checkNotNull throw a
    // NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideResultsPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            fixturesApiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory<ResultsPresenter>.
   */
  public static Factory<ResultsPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<FixturesApiClient> fixturesApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideResultsPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        fixturesApiClientProvider,
        databaseManagerProvider);
  }
}
