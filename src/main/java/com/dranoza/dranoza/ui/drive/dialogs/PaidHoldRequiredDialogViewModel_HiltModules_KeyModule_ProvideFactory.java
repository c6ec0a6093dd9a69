/*
 * Hands out the boolean from PaidHoldRequiredDialogViewModel_HiltModules.KeyModule.provide(),
 * either through the Provider interface or the static method, calling it afresh each time.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class PaidHoldRequiredDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaidHoldRequiredDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaidHoldRequiredDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creating the single shared instance is put off until create() first reads this holder.
   */
  public static final class InstanceHolder {
    static final PaidHoldRequiredDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaidHoldRequiredDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
