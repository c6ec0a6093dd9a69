/*
 * Supplies a CoroutineDispatcherFactory from ApplicationModule with no further inputs. get()
 * forwards to the static providesCoroutineDispatcherFactory, which calls the module and
 * null-checks the result.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesCoroutineDispatcherFactoryFactory implements Provider<CoroutineDispatcherFactory> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesCoroutineDispatcherFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcherFactory get() {
    // Each call asks the module for a dispatcher factory anew; nothing is held between calls
    // besides the module reference.
    return providesCoroutineDispatcherFactory(module);
  }

  public static ApplicationModule_ProvidesCoroutineDispatcherFactoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesCoroutineDispatcherFactoryFactory(module);
  }

  public static CoroutineDispatcherFactory providesCoroutineDispatcherFactory(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineDispatcherFactory());
  }
}
