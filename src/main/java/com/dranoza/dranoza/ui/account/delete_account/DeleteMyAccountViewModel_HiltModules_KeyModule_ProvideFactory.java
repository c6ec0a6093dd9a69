/*
 * Boxes the value from the delete-account view model's KeyModule.provide() into a Boolean binding,
 * and hands out one shared factory instance.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import dagger.internal.Provider;

public final class DeleteMyAccountViewModel_HiltModules_KeyModule_ProvideFactory
  implements Provider<Boolean>
{
  public static DeleteMyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static boolean provide() {
    return DeleteMyAccountViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }
  
  /**
   * INSTANCE is created lazily on the first create() call, because that call is when the JVM
   * initializes this nested class, safely across threads.
   */
  public static final class InstanceHolder {
    static final DeleteMyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteMyAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
