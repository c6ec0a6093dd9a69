/*
 * Supplies, as a Dagger Provider, the Boolean from
 * VehicleFeaturesViewModel_HiltModules.KeyModule.provide. Every create call returns the one
 * instance held in InstanceHolder, which is built when that class is first used.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VehicleFeaturesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean for Provider.get.
    return provide();
  }

  public static VehicleFeaturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleFeaturesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VehicleFeaturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleFeaturesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
