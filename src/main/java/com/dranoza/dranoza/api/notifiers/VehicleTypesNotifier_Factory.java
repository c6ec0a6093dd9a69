/*
 * Supplies VehicleTypesNotifier objects to Dagger: create returns the single factory from its
 * holder class, loaded on first use, and every get call constructs a new notifier.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Factory;

public final class VehicleTypesNotifier_Factory implements Factory<VehicleTypesNotifier> {
  @Override
  public VehicleTypesNotifier get() {
    return newInstance();
  }

  public static VehicleTypesNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleTypesNotifier newInstance() {
    return new VehicleTypesNotifier();
  }

  private static final class InstanceHolder {
    private static final VehicleTypesNotifier_Factory INSTANCE = new VehicleTypesNotifier_Factory();
  }
}
