/*
 * Exposes KeyModule's constant true as a Provider<Boolean>. create() returns one shared instance
 * that is built lazily through a nested holder class.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import dagger.internal.Provider;

public final class EndTripDummyCameraViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EndTripDummyCameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EndTripDummyCameraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first access from create(), under its
   * class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final EndTripDummyCameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndTripDummyCameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
