/*
 * Exposes the Boolean from ReviewAndPayViewModel_HiltModules.KeyModule.provide() as a Provider;
 * create() hands back the single instance held by InstanceHolder, built on first access through
 * class initialization.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

import dagger.internal.Provider;

public final class ReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewAndPayViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
