/*
 * Hands out one shared, stateless factory whose get() boxes the boolean returned by
 * DamageCarHubViewModel_HiltModules.KeyModule.provide() for the injection graph.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

import dagger.internal.Provider;

public final class DamageCarHubViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DamageCarHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DamageCarHubViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily when create() first loads this holder. Class initialization
   * guarantees a single construction even under concurrent calls.
   */
  public static final class InstanceHolder {
    static final DamageCarHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DamageCarHubViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
