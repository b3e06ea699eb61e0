/*
 * Adapts FragmentModule.provideInstagramFeedPresenter to Dagger's Factory interface. The
 * constructor stores the module and four providers. Each get call resolves disposables, context,
 * the Instagram client and DatabaseManager in that order, and lets the module build a new
 * InstagramFeedPresenter. create merely forwards to the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import uk.co.veldarex.app.model.api.InstagramApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.feed.InstagramFeedPresenter;

public final class FragmentModule_ProvideInstagramFeedPresenterFactory
    implements Factory<InstagramFeedPresenter> {
  private final FragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provider for InstagramApiClient, which this presenter receives instead of the shared
   * ApiClient.
   */
  private final Provider<InstagramApiClient> instagramApiClientProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The asserts document that nothing passed here may be null; they are enforced only when
   * assertions are enabled.
   */
  public FragmentModule_ProvideInstagramFeedPresenterFactory(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<InstagramApiClient> instagramApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert module != null;
    this.module = module;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert instagramApiClientProvider != null;
    this.instagramApiClientProvider = instagramApiClientProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public InstagramFeedPresenter get() {
    // Each call builds a new presenter from freshly resolved providers. A null result is turned
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInstagramFeedPresenter(
            compositeDisposableProvider.get(),
            contextProvider.get(),
            instagramApiClientProvider.get(),
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, exposed through the Factory interface type.
   */
  public static Factory<InstagramFeedPresenter> create(
      FragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<InstagramApiClient> instagramApiClientProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideInstagramFeedPresenterFactory(
        module,
        compositeDisposableProvider,
        contextProvider,
        instagramApiClientProvider,
        databaseManagerProvider);
  }
}
