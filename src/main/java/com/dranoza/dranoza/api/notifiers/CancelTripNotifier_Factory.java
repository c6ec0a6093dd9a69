/*
 * Provides CancelTripNotifier objects through Dagger's Provider interface. With no dependencies,
 * one shared factory from InstanceHolder serves every create call.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class CancelTripNotifier_Factory implements Provider<CancelTripNotifier> {
  /**
   * Each call constructs a separate notifier.
   */
  @Override
  public CancelTripNotifier get() {
    return newInstance();
  }

  public static CancelTripNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelTripNotifier newInstance() {
    return new CancelTripNotifier();
  }

  /**
   * The JVM initializes this holder when create first reads INSTANCE, and only once.
   */
  public static final class InstanceHolder {
    static final CancelTripNotifier_Factory INSTANCE = new CancelTripNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
