/*
 * Supplies the key-set flag for VehicleLocationDetailsViewModel through one shared factory. create
 * always returns InstanceHolder.INSTANCE, which is made on first use of the holder class, and get
 * boxes the constant true from KeyModule.provide.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

import dagger.internal.Provider;

public final class VehicleLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleLocationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VehicleLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
