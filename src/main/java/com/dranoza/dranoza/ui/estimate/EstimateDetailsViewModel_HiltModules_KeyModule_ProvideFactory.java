/*
 * Supplies the Boolean from EstimateDetailsViewModel_HiltModules.KeyModule.provide() as a
 * Provider, through one factory instance that every create() call shares.
 */
package com.dranoza.dranoza.ui.estimate;

import dagger.internal.Provider;

public final class EstimateDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide(), so each get() asks the module again rather than caching a
    // value.
    return provide();
  }

  public static EstimateDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads, and builds INSTANCE, only on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EstimateDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EstimateDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EstimateDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
