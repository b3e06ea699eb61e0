/*
 * Supplies a WhatsOnPresenter by handing the module's provideWhatsOnPresenter a
 * CompositeDisposable, a Context, an ApiClient and a DatabaseManager, each obtained from its own
 * Provider. Those providers and the module are fixed at construction. get() queries them anew on
 * every call and forwards the values in parameter order. A null presenter from the module is
 * rejected. create() simply calls the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.whats_on.WhatsOnPresenter;

public final class ActivityModule_ProvideWhatsOnPresenterFactory implements Factory<WhatsOnPresenter> {
  /**
   * The module whose provideWhatsOnPresenter performs the construction. The same module serves
   * every get() on this factory.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideWhatsOnPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Java asserts run only when enabled. Otherwise a null argument is accepted and fails at its
    // first use in get().
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public WhatsOnPresenter get() {
    // Four provider reads happen per call, so any provider that creates objects hands each
    // presenter its own instance. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWhatsOnPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same five arguments as the constructor and returns it typed as
   * Factory<WhatsOnPresenter>.
   */
  public static Factory<WhatsOnPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideWhatsOnPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        databaseManagerProvider);
  }
}
