/*
 * Supplies FloatingRideNotifier objects to Dagger: create returns one shared factory kept in a
 * holder class that the JVM loads on first use, and get builds a new notifier on every call.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Factory;

public final class FloatingRideNotifier_Factory implements Factory<FloatingRideNotifier> {
  @Override
  public FloatingRideNotifier get() {
    return newInstance();
  }

  public static FloatingRideNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FloatingRideNotifier newInstance() {
    return new FloatingRideNotifier();
  }

  private static final class InstanceHolder {
    private static final FloatingRideNotifier_Factory INSTANCE = new FloatingRideNotifier_Factory();
  }
}
