/*
 * Builds a SpinnerLoading by calling FragmentModule.provideSpinnerLoading, which takes no
 * arguments, so the module is the only state the factory holds.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class FragmentModule_ProvideSpinnerLoadingFactory implements Factory<SpinnerLoading> {
  private final FragmentModule module;

  public FragmentModule_ProvideSpinnerLoadingFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpinnerLoading get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideSpinnerLoading(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpinnerLoading> create(FragmentModule module) {
    return new FragmentModule_ProvideSpinnerLoadingFactory(module);
  }
}
