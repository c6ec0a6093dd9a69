/*
 * Exposes the Boolean from PushSettingsViewModel_HiltModules.KeyModule.provide() as a Provider.
 * get() and the static provide() both forward to it, so every call asks KeyModule again.
 */
package com.dranoza.dranoza.ui.account;

import dagger.internal.Provider;

public final class PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PushSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder, so INSTANCE is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
