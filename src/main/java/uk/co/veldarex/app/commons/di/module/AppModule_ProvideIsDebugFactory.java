/*
 * Returns AppModule's build debug flag as a Boolean on each get(). The value is an autoboxed
 * compile-time constant, so the null check never fires and every call returns the same value.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsDebugFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.provideIsDebug(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppModule module) {
    return new AppModule_ProvideIsDebugFactory(module);
  }
}
