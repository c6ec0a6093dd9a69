/*
 * Exposes the boolean returned by FeatureFlagsViewModel_HiltModules.KeyModule.provide() as a
 * Provider<Boolean>. create() hands out one shared instance, and get() boxes the static provide()
 * result on every call.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

import dagger.internal.Provider;

public final class FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeatureFlagsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding the instance in a nested class means it is built only when create() first reads it.
   */
  public static final class InstanceHolder {
    static final FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
