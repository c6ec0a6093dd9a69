/*
 * Exposes KeyModule's true map value as a Factory, shared through a single instance created when
 * first needed.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

import dagger.internal.Factory;

public final class WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time. The nested holder class delays creating it until first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaitForCarOptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
