package com.dranoza.dranoza.shared.injection;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Calls the module on every get(). Whether callers share one bus is decided by the module, not
 * here.
 */
public final class ApplicationModule_ProvideBusFactory implements Provider<Bus> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static ApplicationModule_ProvideBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusFactory(module);
  }

  /**
   * A null bus from the module throws a NullPointerException.
   */
  public static Bus provideBus(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
