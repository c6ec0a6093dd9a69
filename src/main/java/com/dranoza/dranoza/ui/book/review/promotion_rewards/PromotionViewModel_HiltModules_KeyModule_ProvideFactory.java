/*
 * Exposes KeyModule.provide() as a provider with no state. create returns the one shared instance
 * held in InstanceHolder.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import dagger.internal.Provider;

public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialised on the first create() call, and JVM class
   * initialisation makes every thread see that single instance without locking.
   */
  public static final class InstanceHolder {
    static final PromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
