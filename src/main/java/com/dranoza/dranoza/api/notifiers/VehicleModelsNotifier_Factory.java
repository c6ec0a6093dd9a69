/*
 * Supplies VehicleModelsNotifier objects to Dagger: create hands out one factory held by a lazily
 * loaded holder class, and get builds a separate notifier on each call.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Factory;

public final class VehicleModelsNotifier_Factory implements Factory<VehicleModelsNotifier> {
  @Override
  public VehicleModelsNotifier get() {
    return newInstance();
  }

  public static VehicleModelsNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleModelsNotifier newInstance() {
    return new VehicleModelsNotifier();
  }

  private static final class InstanceHolder {
    private static final VehicleModelsNotifier_Factory INSTANCE = new VehicleModelsNotifier_Factory();
  }
}
