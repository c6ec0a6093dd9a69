/*
 * Exposes the boolean from ExtendTripDialogViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Provider. get() boxes that value, and create() always hands out one shared, stateless instance.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class ExtendTripDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExtendTripDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtendTripDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on its first access from create(), so the single instance
   * is created lazily and thread-safely.
   */
  public static final class InstanceHolder {
    static final ExtendTripDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendTripDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
