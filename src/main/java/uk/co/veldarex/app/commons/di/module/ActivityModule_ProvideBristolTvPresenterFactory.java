/*
 * Adapts ActivityModule.provideBristolTvPresenter to Dagger's Factory interface, the widest of
 * these factories with seven dependency providers. The constructor stores the module and the
 * providers; each get() asks every provider for a value, in the module method's parameter order,
 * and passes the results to the module. The module's return value is null-checked before it is
 * returned, so callers never receive a null presenter.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;

public final class ActivityModule_ProvideBristolTvPresenterFactory
    implements Factory<BristolTVPresenter> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  /**
   * General API client; the three providers after it supply the extra client types that only this
   * presenter needs, in the same order as the module method's parameters.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<BristolTvApiClient> bristolTvApiClientProvider;

  private final Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider;

  private final Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideBristolTvPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<BristolTvApiClient> bristolTvApiClientProvider,
      Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider,
      Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Active only when assertions are enabled; with them off, a null provider is stored silently
    // and surfaces as a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert bristolTvApiClientProvider != null;
    this.bristolTvApiClientProvider = bristolTvApiClientProvider;
    assert bristolTvLinksApiClientProvider != null;
    this.bristolTvLinksApiClientProvider = bristolTvLinksApiClientProvider;
    assert bristolLiveTvApiClientProvider != null;
    this.bristolLiveTvApiClientProvider = bristolLiveTvApiClientProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public BristolTVPresenter get() {
    // All seven providers are queried on every call, in the order written, before the module
    // method runs, so a failure in any provider prevents the module method from running. Because
    // the CompositeDisposable binding is unscoped, each call produces a new container. A null
    // result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideBristolTvPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            bristolTvApiClientProvider.get(),
            bristolTvLinksApiClientProvider.get(),
            bristolLiveTvApiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; arguments must be given in the same order as the
   * constructor's parameters, which matches the module method's parameters.
   */
  public static Factory<BristolTVPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<BristolTvApiClient> bristolTvApiClientProvider,
      Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider,
      Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideBristolTvPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        bristolTvApiClientProvider,
        bristolTvLinksApiClientProvider,
        bristolLiveTvApiClientProvider,
        databaseManagerProvider);
  }
}
