/*
 * Supplies MediaContestPresenter objects to Dagger, storing an ActivityModule and six providers
 * when the factory is built. Each get() draws one value from every provider in the order
 * disposable container, context, API client, preferences, database manager, analytics tracker. It
 * hands them to provideMediaContestPresenter and throws a NullPointerException with a fixed
 * message if that method returns null. No instance is kept between calls.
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
import uk.co.veldarex.app.presenter.modules.competitions.MediaContestPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public final class ActivityModule_ProvideMediaContestPresenterFactory implements Factory<MediaContestPresenter> {
  private final ActivityModule module;

  /**
   * Every input is held as a Provider, not a value, so the providers rather than this factory
   * decide whether inputs are shared.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ActivityModule_ProvideMediaContestPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // With assertions disabled these checks do nothing, and a null argument shows up only when
    // get() dereferences it.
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
  public MediaContestPresenter get() {
    // The six inputs match the Low6, main and prize-draw factories in type and order; only the
    // module method differs.
    return Preconditions.checkNotNull(
        module.provideMediaContestPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create builds a new factory from the given arguments and performs no checks beyond the
   * constructor's assertions.
   */
  public static Factory<MediaContestPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ActivityModule_ProvideMediaContestPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        preferenceUtilsProvider,
        databaseManagerProvider,
        analyticsTrackerProvider);
  }
}
