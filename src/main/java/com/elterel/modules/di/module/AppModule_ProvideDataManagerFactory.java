/*
 * Dagger factory that hands out the DataManager from AppModule.provideDataManager on each get().
 * Nothing is cached here, and a null result throws a NullPointerException.
 */
package com.elterel.modules.di.module;

import com.elterel.modules.model.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  public AppModule_ProvideDataManagerFactory(AppModule module) {
    // The assert is checked only when assertions are enabled; otherwise a null module fails later,
    // at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(
        module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(AppModule module) {
    return new AppModule_ProvideDataManagerFactory(module);
  }
}
