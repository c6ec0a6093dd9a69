/*
 * Supplies the KeyModule boolean to Dagger through one shared factory object. get and provide both
 * delegate to KeyModule.provide, so every call yields true.
 */
package com.dranoza.dranoza.ui.axle;

import dagger.internal.Provider;

public final class AxleErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AxleErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AxleErrorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the shared instance is created when create first touches this class, through
   * Java class initialization.
   */
  public static final class InstanceHolder {
    static final AxleErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AxleErrorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
