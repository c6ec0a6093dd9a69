/*
 * Supplies a Kotlin ReadWriteProperty that ApplicationModule builds, through providesDriverCache,
 * from a TimeHelper and a PersistenceHelper. create() stores a provider for each helper beside the
 * module. get() resolves the TimeHelper and then the PersistenceHelper and passes both to the
 * static method, which calls the module and null-checks the property.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.properties.ReadWriteProperty;

public final class ApplicationModule_ProvidesDriverCacheFactory implements Provider<ReadWriteProperty> {
  private final ApplicationModule module;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private ApplicationModule_ProvidesDriverCacheFactory(ApplicationModule module,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    this.module = module;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  @Override
  public ReadWriteProperty get() {
    // The TimeHelper is resolved before the PersistenceHelper because Java evaluates arguments
    // left to right; if the first one fails, the second is never resolved.
    return providesDriverCache(module, timeHelperProvider.get(), persistenceHelperProvider.get());
  }

  public static ApplicationModule_ProvidesDriverCacheFactory create(ApplicationModule module,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new ApplicationModule_ProvidesDriverCacheFactory(module, timeHelperProvider, persistenceHelperProvider);
  }

  public static ReadWriteProperty providesDriverCache(ApplicationModule instance,
      TimeHelper timeHelper, PersistenceHelper persistenceHelper) {
    // A null property from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesDriverCache(timeHelper, persistenceHelper));
  }
}
