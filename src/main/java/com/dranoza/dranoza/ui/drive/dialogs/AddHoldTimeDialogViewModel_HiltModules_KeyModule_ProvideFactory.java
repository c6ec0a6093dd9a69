/*
 * Exposes the boolean from AddHoldTimeDialogViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Provider. get() boxes that value, and create() always hands out one shared, stateless instance.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class AddHoldTimeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddHoldTimeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddHoldTimeDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on its first access from create(), so the single instance
   * is created lazily and thread-safely.
   */
  public static final class InstanceHolder {
    static final AddHoldTimeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddHoldTimeDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
