/*
 * Exposes the boolean from UpdateNameViewModel_HiltModules.KeyModule.provide() as a
 * Provider<Boolean>. One shared instance is handed out by create().
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name;

import dagger.internal.Provider;

public final class UpdateNameViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the static result on each call.
    return provide();
  }

  public static UpdateNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateNameViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized on its first use in create(), so the single instance is made
     * lazily under the JVM's class-initialization locking.
     */
    static final UpdateNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateNameViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
