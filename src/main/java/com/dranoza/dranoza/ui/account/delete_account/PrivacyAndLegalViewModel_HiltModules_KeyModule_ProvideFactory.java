/*
 * Serves a Boolean binding by boxing the result of the privacy view model's KeyModule.provide(),
 * through one shared factory instance.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import dagger.internal.Provider;

public final class PrivacyAndLegalViewModel_HiltModules_KeyModule_ProvideFactory
  implements Provider<Boolean>
{
  public static PrivacyAndLegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static boolean provide() {
    return PrivacyAndLegalViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }
  
  /**
   * INSTANCE is only created once create() first loads this holder class; JVM class initialization
   * keeps that creation thread-safe.
   */
  public static final class InstanceHolder {
    static final PrivacyAndLegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyAndLegalViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
