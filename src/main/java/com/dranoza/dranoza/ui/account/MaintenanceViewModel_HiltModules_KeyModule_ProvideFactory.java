/*
 * Serves MaintenanceViewModel's key-set value as a provider; get and the static provide both end
 * in KeyModule.provide, which returns true.
 */
package com.dranoza.dranoza.ui.account;

import dagger.internal.Provider;

public final class MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaintenanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when this class is first touched, so create shares one
   * instance without locking.
   */
  public static final class InstanceHolder {
    static final MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
