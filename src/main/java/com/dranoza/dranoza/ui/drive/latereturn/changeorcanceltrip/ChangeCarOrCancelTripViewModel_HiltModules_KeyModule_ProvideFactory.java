/*
 * Serves the KeyModule presence flag to Dagger as a Provider<Boolean>. create always hands back
 * the one instance from InstanceHolder, and get boxes the boolean that KeyModule.provide returns.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip;

import dagger.internal.Provider;

public final class ChangeCarOrCancelTripViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeCarOrCancelTripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeCarOrCancelTripViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the shared instance on first use. JVM class loading guarantees it is
   * initialized once.
   */
  public static final class InstanceHolder {
    static final ChangeCarOrCancelTripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeCarOrCancelTripViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
