/*
 * Supplies a SocialFeedPresenter by taking one DatabaseManager from its provider on each get(),
 * passing it to the module's provideSocialFeedPresenter and throwing if the module returns null.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;

public final class ActivityModule_ProvideSocialFeedPresenterFactory implements Factory<SocialFeedPresenter> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideSocialFeedPresenterFactory(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null module or
    // provider is stored and fails with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SocialFeedPresenter get() {
    // The provider is read again on every call, so this factory keeps no presenter of its own.
    return Preconditions.checkNotNull(
        module.provideSocialFeedPresenter(
            databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialFeedPresenter> create(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideSocialFeedPresenterFactory(module, databaseManagerProvider);
  }
}
