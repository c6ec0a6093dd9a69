/*
 * Wraps UpdateEmailViewModel's KeyModule.provide() as a Dagger Provider of Boolean; create()
 * returns one shared instance.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email;

import dagger.internal.Provider;

public final class UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateEmailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this singleton on the first create() call, lazily and thread-safely.
     */
    static final UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
