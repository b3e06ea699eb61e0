/*
 * Adapts ActivityModule.provideArPresenter to Dagger's Factory interface. It holds the module and
 * one Provider per method parameter, and each get() pulls values from those providers and calls
 * the module method. A null result is rejected instead of being handed to the caller.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;

public final class ActivityModule_ProvideArPresenterFactory
    implements Factory<ArPresenter> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  public ActivityModule_ProvideArPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and causes a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ArPresenter get() {
    // Providers are resolved in the module method's parameter order on every call. Because
    // provideCompositeDisposable is unscoped, each get() yields a presenter with its own new
    // container. A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideArPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<ArPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ActivityModule_ProvideArPresenterFactory(
        module, compositeDisposableProvider, contextProvider, apiClientProvider);
  }
}
