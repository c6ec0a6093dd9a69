/*
 * Serves the KeyModule presence flag as a Provider<Boolean>. create always returns the single
 * InstanceHolder instance, and get boxes the value of KeyModule.provide.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

import dagger.internal.Provider;

public final class HelpOptionErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpOptionErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpOptionErrorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds the shared instance once, on first access through create.
   */
  public static final class InstanceHolder {
    static final HelpOptionErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpOptionErrorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
