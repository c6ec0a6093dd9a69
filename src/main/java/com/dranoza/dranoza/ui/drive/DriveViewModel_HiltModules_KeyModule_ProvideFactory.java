/*
 * Exposes the boolean from DriveViewModel_HiltModules.KeyModule.provide() as a Provider<Boolean>.
 * create() returns one shared instance, and get() boxes the static result on every call.
 */
package com.dranoza.dranoza.ui.drive;

import dagger.internal.Provider;

public final class DriveViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DriveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DriveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the shared instance only when create() first reads it.
   */
  public static final class InstanceHolder {
    static final DriveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriveViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
