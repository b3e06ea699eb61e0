/*
 * Wraps FragmentModule.provideCompetitionListPresenter as a Dagger Factory. The constructor keeps
 * the module and five providers. Each get call resolves every provider and passes the values to
 * the module, which returns a new CompetitionListPresenter. No AnalyticsTracker provider is held
 * because the module method takes none.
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
import uk.co.veldarex.app.presenter.modules.competitions.CompetitionListPresenter;

public final class FragmentModule_ProvideCompetitionListPresenterFactory
    implements Factory<CompetitionListPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The asserts express that no argument may be null. They run only with assertions enabled;
   * otherwise a null provider shows up as a NullPointerException inside get.
   */
  public FragmentModule_ProvideCompetitionListPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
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
  }

  @Override
  public CompetitionListPresenter get() {
    // Providers are read in argument order, disposables first and DatabaseManager last, and each
    // get call resolves them anew. A null presenter is reported as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideCompetitionListPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            apiClientProvider.get(),
            preferenceUtilsProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory equivalent to the constructor, typed as Factory<CompetitionListPresenter>.
   */
  public static Factory<CompetitionListPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideCompetitionListPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        preferenceUtilsProvider,
        databaseManagerProvider);
  }
}
