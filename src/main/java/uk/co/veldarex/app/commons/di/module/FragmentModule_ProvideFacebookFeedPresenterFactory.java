/*
 * Adapts FragmentModule.provideFacebookFeedPresenter to Dagger's Factory interface. It holds the
 * module plus providers for the application Context, Gson and DatabaseManager. Each get call reads
 * all three providers and lets the module build a new FacebookFeedPresenter; create only forwards
 * to the constructor.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedPresenter;

public final class FragmentModule_ProvideFacebookFeedPresenterFactory
    implements Factory<FacebookFeedPresenter> {
  private final FragmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The asserts require the module and all three providers to be non-null, but they are checked
   * only when assertions are enabled.
   */
  public FragmentModule_ProvideFacebookFeedPresenterFactory(
      FragmentModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FacebookFeedPresenter get() {
    // Context, Gson and DatabaseManager are fetched in that order. A null from the module becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFacebookFeedPresenter(
            contextProvider.get(), gsonProvider.get(), databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookFeedPresenter> create(
      FragmentModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FragmentModule_ProvideFacebookFeedPresenterFactory(
        module, contextProvider, gsonProvider, databaseManagerProvider);
  }
}
