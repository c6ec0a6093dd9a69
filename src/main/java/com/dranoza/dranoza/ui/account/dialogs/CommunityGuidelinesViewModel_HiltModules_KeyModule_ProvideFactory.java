/*
 * Supplies the boolean from CommunityGuidelinesViewModel_HiltModules.KeyModule to Dagger as a
 * Provider, through a single shared factory instance.
 */
package com.dranoza.dranoza.ui.account.dialogs;

import dagger.internal.Provider;

public final class CommunityGuidelinesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommunityGuidelinesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the value without a factory instance; get() simply forwards here.
   */
  public static boolean provide() {
    return CommunityGuidelinesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommunityGuidelinesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunityGuidelinesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
