/*
 * Supplies KeyModule's boolean entry through one shared factory instance: create returns the
 * InstanceHolder singleton, created when that holder class is first used, and get boxes the result
 * of KeyModule.provide, which always returns true.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

import dagger.internal.Provider;

public final class WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaitForCarOptionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaitForCarOptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
