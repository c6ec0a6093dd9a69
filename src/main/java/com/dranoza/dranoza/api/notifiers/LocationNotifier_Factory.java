/*
 * Provides LocationNotifier objects through Dagger's Provider interface. create always returns the
 * same dependency-free factory held in InstanceHolder.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class LocationNotifier_Factory implements Provider<LocationNotifier> {
  /**
   * Constructs a fresh notifier each time.
   */
  @Override
  public LocationNotifier get() {
    return newInstance();
  }

  public static LocationNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationNotifier newInstance() {
    return new LocationNotifier();
  }

  /**
   * The holder is initialized by the JVM on first use, so INSTANCE is built once.
   */
  public static final class InstanceHolder {
    static final LocationNotifier_Factory INSTANCE = new LocationNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
