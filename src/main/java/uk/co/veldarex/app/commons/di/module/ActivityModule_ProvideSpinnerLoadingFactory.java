/*
 * Supplies a SpinnerLoading straight from the module's provideSpinnerLoading, which needs no
 * dependencies. It calls that method again on every get() and throws a NullPointerException if it
 * returns null.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public final class ActivityModule_ProvideSpinnerLoadingFactory implements Factory<SpinnerLoading> {
  private final ActivityModule module;

  public ActivityModule_ProvideSpinnerLoadingFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpinnerLoading get() {
    return Preconditions.checkNotNull(
        module.provideSpinnerLoading(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpinnerLoading> create(ActivityModule module) {
    return new ActivityModule_ProvideSpinnerLoadingFactory(module);
  }
}
