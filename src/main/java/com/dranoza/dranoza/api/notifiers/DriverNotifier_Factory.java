/*
 * Provides DriverNotifier objects through Dagger's Provider interface, with one shared
 * dependency-free factory returned by create.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class DriverNotifier_Factory implements Provider<DriverNotifier> {
  /**
   * Returns a new notifier on every call; none are cached.
   */
  @Override
  public DriverNotifier get() {
    return newInstance();
  }

  public static DriverNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverNotifier newInstance() {
    return new DriverNotifier();
  }

  /**
   * Class initialization of this holder creates INSTANCE lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final DriverNotifier_Factory INSTANCE = new DriverNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
