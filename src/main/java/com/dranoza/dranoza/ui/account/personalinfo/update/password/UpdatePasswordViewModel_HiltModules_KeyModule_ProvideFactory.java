/*
 * Presents the boolean from UpdatePasswordViewModel_HiltModules.KeyModule.provide() as a
 * Provider<Boolean>, with create() returning one shared instance.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

import dagger.internal.Provider;

public final class UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the static provide() result on every call.
    return provide();
  }

  public static UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdatePasswordViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when create() first touches the holder, so the instance is made lazily under the
     * JVM's class-initialization locking.
     */
    static final UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
