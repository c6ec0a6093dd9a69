/*
 * Yields the boolean from ParkingFinesDialogViewModel_HiltModules.KeyModule.provide(), either
 * through get() or the static provide method, delegating on every call.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class ParkingFinesDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingFinesDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingFinesDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single shared instance only when create() first needs it.
   */
  public static final class InstanceHolder {
    static final ParkingFinesDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingFinesDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
