/*
 * Exposes the boolean from DropOffMapViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Provider. get() boxes that value, and create() returns one shared, stateless instance.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class DropOffMapViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DropOffMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DropOffMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on its first access from create(), so the instance is built lazily
   * and thread-safely.
   */
  public static final class InstanceHolder {
    static final DropOffMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropOffMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
