/*
 * Adapts ActivityModule.provideCompetitionListPresenter to Dagger's Factory interface. It keeps
 * the module and five providers, one per module parameter; get() draws a value from each, calls
 * the module method and refuses a null result. There is no analytics tracker provider, matching
 * the module method's five parameters.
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

public final class ActivityModule_ProvideCompetitionListPresenterFactory
    implements Factory<CompetitionListPresenter> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Preferences provider; its position between the API client and the database manager mirrors the
   * module method's parameter order.
   */
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideCompetitionListPresenterFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Enforced only with assertions enabled; with them off a null provider is stored and fails at
    // get().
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
    // Every provider is queried on each call, so unscoped bindings such as the CompositeDisposable
    // give a new instance per presenter. A null presenter from the module throws
    // NullPointerException with the message below.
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
   * Static alternative to the constructor, returning the Factory interface type.
   */
  public static Factory<CompetitionListPresenter> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideCompetitionListPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        apiClientProvider,
        preferenceUtilsProvider,
        databaseManagerProvider);
  }
}
