/*
 * Exposes KeyModule's constant true as a Provider<Boolean>. It keeps no state, so a single lazily
 * created instance is shared, and get autoboxes the primitive result.
 */
package com.dranoza.dranoza.ui.shared;

import dagger.internal.Provider;

public final class ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so the value has one source.
   */
  public static boolean provide() {
    return ModalBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
