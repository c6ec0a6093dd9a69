/*
 * Supplies a Boolean binding by boxing what the cancellation view model's KeyModule.provide()
 * returns, and shares one factory instance.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import dagger.internal.Provider;

public final class AccountCancellationViewModel_HiltModules_KeyModule_ProvideFactory
  implements Provider<Boolean>
{
  public static AccountCancellationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static boolean provide() {
    return AccountCancellationViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }
  
  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization makes that lazy creation thread-safe.
   */
  public static final class InstanceHolder {
    static final AccountCancellationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountCancellationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
