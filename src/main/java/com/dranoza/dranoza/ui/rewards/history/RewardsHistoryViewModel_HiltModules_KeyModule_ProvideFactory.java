/*
 * Supplies the key-set marker for RewardsHistoryViewModel as a provider. It has no state, so a
 * single shared instance is reused. get boxes the value that KeyModule.provide returns, which is
 * true.
 */
package com.dranoza.dranoza.ui.rewards.history;

import dagger.internal.Provider;

public final class RewardsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance. It is created when InstanceHolder is first initialised, the
    // first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsHistoryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RewardsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
