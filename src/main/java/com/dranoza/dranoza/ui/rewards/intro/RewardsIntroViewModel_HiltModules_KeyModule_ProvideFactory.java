/*
 * Dagger factory for the intro KeyModule entry. get() and provide() both defer to
 * KeyModule.provide(), and create() always returns the one stateless instance.
 */
package com.dranoza.dranoza.ui.rewards.intro;

import dagger.internal.Provider;

public final class RewardsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsIntroViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initialises INSTANCE once, on first use through create().
     */
    static final RewardsIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
