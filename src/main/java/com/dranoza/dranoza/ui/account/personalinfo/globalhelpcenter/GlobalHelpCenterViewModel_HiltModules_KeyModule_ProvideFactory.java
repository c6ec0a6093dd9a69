/*
 * Exposes KeyModule.provide() as a Dagger Provider of Boolean; get() boxes the same value that
 * static provide() returns.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

import dagger.internal.Provider;

public final class GlobalHelpCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlobalHelpCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlobalHelpCenterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when create() first loads InstanceHolder; JVM class initialization makes this lazy and
     * thread-safe without locks.
     */
    static final GlobalHelpCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalHelpCenterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
