/*
 * Returns, through get, the boxed result of FuelCardViewModel_HiltModules.KeyModule.provide().
 * create gives out one shared instance, which the nested InstanceHolder class builds on its first
 * access.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import dagger.internal.Provider;

public final class FuelCardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FuelCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FuelCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FuelCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
