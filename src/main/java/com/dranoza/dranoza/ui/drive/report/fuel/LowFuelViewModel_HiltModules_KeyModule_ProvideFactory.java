/*
 * Provides a Boolean from LowFuelViewModel_HiltModules.KeyModule.provide(), boxed by get. create
 * returns one shared instance, built by the nested InstanceHolder the first time that holder is
 * accessed.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import dagger.internal.Provider;

public final class LowFuelViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LowFuelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LowFuelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LowFuelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LowFuelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
