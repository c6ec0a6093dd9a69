/*
 * Returns the boolean from LowChargeDialogViewModel_HiltModules.KeyModule.provide(), either as a
 * Provider or through the static provide method, and calls it again on each request.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import dagger.internal.Provider;

public final class LowChargeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LowChargeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LowChargeDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the single shared instance until create() first touches it.
   */
  public static final class InstanceHolder {
    static final LowChargeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LowChargeDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
