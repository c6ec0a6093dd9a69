/*
 * Exposes a Boolean as a dagger Provider by forwarding get() to
 * ALIConfirmationDialogViewModel_HiltModules.KeyModule.provide(). The factory keeps no state, so
 * create() shares the single instance.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ALIConfirmationDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ALIConfirmationDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ALIConfirmationDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays creating this instance until create() first loads it; JVM class
     * loading makes it a single instance.
     */
    static final ALIConfirmationDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ALIConfirmationDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
