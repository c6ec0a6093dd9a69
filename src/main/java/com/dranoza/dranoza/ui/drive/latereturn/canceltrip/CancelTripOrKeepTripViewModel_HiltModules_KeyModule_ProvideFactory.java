/*
 * Serves the KeyModule presence flag to Dagger as a Provider<Boolean>. create returns one shared
 * instance, and get boxes the value from KeyModule.provide.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

import dagger.internal.Provider;

public final class CancelTripOrKeepTripViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancelTripOrKeepTripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancelTripOrKeepTripViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the shared instance until create first touches it. JVM class
   * initialization makes that lazy setup happen exactly once across threads.
   */
  public static final class InstanceHolder {
    static final CancelTripOrKeepTripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelTripOrKeepTripViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
