/*
 * Provides a Boolean taken from FuelAndEarnViewModel_HiltModules.KeyModule.provide(), which get
 * boxes. create hands back a single shared instance, held in the nested InstanceHolder and built
 * when that holder is first touched.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import dagger.internal.Provider;

public final class FuelAndEarnViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FuelAndEarnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FuelAndEarnViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FuelAndEarnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelAndEarnViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
