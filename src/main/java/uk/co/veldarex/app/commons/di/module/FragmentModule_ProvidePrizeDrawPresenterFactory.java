/*
 * Builds a PrizeDrawPresenter for Dagger. get() takes one value from each of six providers, hands
 * them to FragmentModule.providePrizeDrawPresenter and rejects a null result. The module and
 * providers are fixed at construction and shared by every get() call. The factory keeps no
 * presenter of its own, so each call runs the module method again.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.competitions.PrizeDrawPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

/**
 * Implements Factory, which extends Provider, so the graph can use it wherever a
 * Provider<PrizeDrawPresenter> is asked for.
 */
public final class FragmentModule_ProvidePrizeDrawPresenterFactory implements Factory<PrizeDrawPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FragmentModule_ProvidePrizeDrawPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Each assert checks its argument only when the JVM runs with assertions enabled. Otherwise a
    // null is stored as it is and first shows up when get() calls it.
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PrizeDrawPresenter get() {
    // Each get() asks the providers again, in argument order from the composite disposable to the
    // analytics tracker. If the module returns null, Preconditions.checkNotNull throws a
    // NullPointerException with the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.providePrizeDrawPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory. The
   * arguments pass through unchanged, so the same assertions apply.
   */
  public static Factory<PrizeDrawPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FragmentModule_ProvidePrizeDrawPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        preferenceUtilsProvider,
        databaseManagerProvider,
        analyticsTrackerProvider);
  }
}
