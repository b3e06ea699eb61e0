/*
 * Adapts ActivityModule.provideCameraPresenter to Dagger's Factory interface. The module and four
 * providers are kept in final fields; get() resolves each provider in turn, passes the values to
 * the module method and rejects a null result.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.camera.CameraPresenter;

public final class ActivityModule_ProvideCameraPresenterFactory
    implements Factory<CameraPresenter> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideCameraPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Assertions run only when enabled on the JVM; otherwise nulls pass through and fail at get().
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
  public CameraPresenter get() {
    // Resolves the disposable, context, API client and database manager in that order and throws
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCameraPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the instance as a Factory.
   */
  public static Factory<CameraPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideCameraPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        databaseManagerProvider);
  }
}
