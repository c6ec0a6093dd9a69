/*
 * Dagger factory for the KeyModule map entry. Both get() and the static provide() defer to
 * KeyModule.provide(), and create() hands back one shared instance, because the factory holds no
 * state.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

import dagger.internal.Provider;

public final class RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first access through create().
     */
    static final RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
