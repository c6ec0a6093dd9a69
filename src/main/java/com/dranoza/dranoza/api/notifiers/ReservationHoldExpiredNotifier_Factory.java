/*
 * Provides ReservationHoldExpiredNotifier objects through Dagger's Provider interface. The factory
 * needs no dependencies, so create returns one shared instance from InstanceHolder.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class ReservationHoldExpiredNotifier_Factory implements Provider<ReservationHoldExpiredNotifier> {
  /**
   * Builds a distinct notifier per call; any single shared notifier must come from elsewhere.
   */
  @Override
  public ReservationHoldExpiredNotifier get() {
    return newInstance();
  }

  public static ReservationHoldExpiredNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationHoldExpiredNotifier newInstance() {
    return new ReservationHoldExpiredNotifier();
  }

  /**
   * Lazy holder: the JVM runs its static initializer once, on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    static final ReservationHoldExpiredNotifier_Factory INSTANCE = new ReservationHoldExpiredNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
