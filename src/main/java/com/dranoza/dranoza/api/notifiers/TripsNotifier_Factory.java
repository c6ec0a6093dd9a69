/*
 * Supplies TripsNotifier objects to Dagger; create always returns the same holder-held factory,
 * while get constructs a fresh TripsNotifier each time.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Factory;

public final class TripsNotifier_Factory implements Factory<TripsNotifier> {
  @Override
  public TripsNotifier get() {
    return newInstance();
  }

  public static TripsNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripsNotifier newInstance() {
    return new TripsNotifier();
  }

  private static final class InstanceHolder {
    private static final TripsNotifier_Factory INSTANCE = new TripsNotifier_Factory();
  }
}
