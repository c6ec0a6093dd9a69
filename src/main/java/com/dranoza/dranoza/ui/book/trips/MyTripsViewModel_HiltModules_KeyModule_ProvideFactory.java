/*
 * Supplies, as a Dagger Provider, the Boolean from MyTripsViewModel_HiltModules.KeyModule.provide.
 * create returns one shared instance held in a holder class that is loaded on first use.
 */
package com.dranoza.dranoza.ui.book.trips;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyTripsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide into a Boolean for Provider.get.
    return provide();
  }

  public static MyTripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTripsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MyTripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTripsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
