/*
 * Builds a ForgottenPasswordPresenter for Dagger from an ActivityModule and four providers. The
 * constructor or create only stores the module and the providers, and nothing is fetched at that
 * point. Each get() pulls a value from every provider in the order disposable container, context,
 * API client, analytics tracker. It passes them to provideForgottenPasswordPresenter and throws a
 * NullPointerException if the module returns null. No result is cached here.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.presenter.modules.forgotten_password.ForgottenPasswordPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public final class ActivityModule_ProvideForgottenPasswordPresenterFactory implements Factory<ForgottenPasswordPresenter> {
  private final ActivityModule module;

  /**
   * Providers are kept rather than their values so that each get() uses whatever the graph
   * supplies at that moment.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ActivityModule_ProvideForgottenPasswordPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Java assertions run only when enabled. With them off, a null module or provider is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ForgottenPasswordPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in this order before the
    // module is called.
    return Preconditions.checkNotNull(
        module.provideForgottenPasswordPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgottenPasswordPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ActivityModule_ProvideForgottenPasswordPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        analyticsTrackerProvider);
  }
}
