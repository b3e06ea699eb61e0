/*
 * Adapts FragmentModule.provideBristolTvPresenter to Dagger's Factory interface. The constructor
 * stores the module and seven providers. Each get call pulls one value from every provider and
 * hands them to the module method, which builds a new BristolTVPresenter. create is a static
 * shorthand for the constructor.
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

public final class FragmentModule_ProvideBristolTvPresenterFactory
    implements Factory<BristolTVPresenter> {
  /**
   * Module that performs the actual construction. get keeps no cache, so every call yields a
   * separate presenter.
   */
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<BristolTvApiClient> bristolTvApiClientProvider;

  private final Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider;

  private final Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The asserts state the rule that the module and every provider are non-null. They are checked
   * only when assertions are enabled; otherwise a null surfaces as a NullPointerException on the
   * first get.
   */
  public FragmentModule_ProvideBristolTvPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<BristolTvApiClient> bristolTvApiClientProvider,
      Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider,
      Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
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
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // disposables, context, ApiClient, the three Bristol clients, then DatabaseManager. A null
    // from the module method becomes a NullPointerException carrying this message.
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
   * Equivalent to the constructor. It returns the Factory interface type so callers don't depend
   * on this concrete class.
   */
  public static Factory<BristolTVPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<BristolTvApiClient> bristolTvApiClientProvider,
      Provider<BristolTvLinksApiClient> bristolTvLinksApiClientProvider,
      Provider<BristolLiveTvApiClient> bristolLiveTvApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideBristolTvPresenterFactory(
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
