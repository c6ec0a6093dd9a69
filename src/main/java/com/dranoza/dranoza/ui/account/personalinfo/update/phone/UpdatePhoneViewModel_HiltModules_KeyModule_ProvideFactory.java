/*
 * Wraps the boolean from UpdatePhoneViewModel_HiltModules.KeyModule.provide() as a
 * Provider<Boolean>; create() always returns one shared instance.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

import dagger.internal.Provider;

public final class UpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the static result each time it is called.
    return provide();
  }

  public static UpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdatePhoneViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder is initialized on first access from create(), making the instance lazily under
     * the JVM's class-initialization locking.
     */
    static final UpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
