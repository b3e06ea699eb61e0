/*
 * Builds a TwitterFeedPresenter for Dagger from FragmentModule.provideTwitterFeedPresenter. The
 * only input is a Context, taken from its provider on each get().
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedPresenter;

public final class FragmentModule_ProvideTwitterFeedPresenterFactory implements Factory<TwitterFeedPresenter> {
  private final FragmentModule module;

  private final Provider<Context> contextProvider;

  public FragmentModule_ProvideTwitterFeedPresenterFactory(
      FragmentModule module,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwitterFeedPresenter get() {
    // The context is fetched anew each call. A null presenter from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTwitterFeedPresenter(
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwitterFeedPresenter> create(
      FragmentModule module,
      Provider<Context> contextProvider) {
    return new FragmentModule_ProvideTwitterFeedPresenterFactory(module, contextProvider);
  }
}
