/*
 * Wraps InsuranceOptionsMoreInfoViewModel_HiltModules.KeyModule.provide() as a dagger
 * Provider<Boolean>. Because there is no state, a single instance is shared through the lazy
 * holder and returned by every create() call.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InsuranceOptionsMoreInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsuranceOptionsMoreInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The static path returns a primitive; get() above boxes it into a Boolean for the Provider
    // interface.
    return InsuranceOptionsMoreInfoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final InsuranceOptionsMoreInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsuranceOptionsMoreInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
