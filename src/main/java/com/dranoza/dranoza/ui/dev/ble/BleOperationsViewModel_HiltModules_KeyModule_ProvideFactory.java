/*
 * Supplies a Boolean through the dagger Provider interface: get() boxes the primitive from the
 * static provide(), which only delegates to
 * BleOperationsViewModel_HiltModules.KeyModule.provide().
 */
package com.dranoza.dranoza.ui.dev.ble;

import dagger.internal.Provider;

public final class BleOperationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BleOperationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BleOperationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes a holder class on first use, so INSTANCE is built once, when it is first
   * read.
   */
  public static final class InstanceHolder {
    static final BleOperationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BleOperationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
