/*
 * Turns UpdateLicenseViewModel's KeyModule.provide() into a Dagger Provider of Boolean; create()
 * returns one shared instance.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

import dagger.internal.Provider;

public final class UpdateLicenseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateLicenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateLicenseViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on the first create() call; JVM class loading makes this lazy and thread-safe.
     */
    static final UpdateLicenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateLicenseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
