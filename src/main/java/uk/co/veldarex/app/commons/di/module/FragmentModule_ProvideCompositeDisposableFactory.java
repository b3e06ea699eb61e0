/*
 * Supplies the CompositeDisposable from FragmentModule.provideCompositeDisposable on every get(),
 * with no caching in this class. Whether callers share one instance depends on what that module
 * method returns, and a null result throws NullPointerException.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class FragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FragmentModule module;

  public FragmentModule_ProvideCompositeDisposableFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FragmentModule module) {
    return new FragmentModule_ProvideCompositeDisposableFactory(module);
  }
}
