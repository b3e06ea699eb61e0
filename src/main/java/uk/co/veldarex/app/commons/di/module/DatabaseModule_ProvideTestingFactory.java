/*
 * Turns DatabaseModule.provideTesting into a Dagger Factory<Boolean>. create builds the factory
 * around a module, and every get call asks the module again rather than storing the value.
 */
package uk.co.veldarex.app.commons.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideTestingFactory implements Factory<Boolean> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideTestingFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // If provideTesting returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideTesting(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(DatabaseModule module) {
    return new DatabaseModule_ProvideTestingFactory(module);
  }
}
