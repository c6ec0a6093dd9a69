/*
 * Adapts LocationDetailsViewModel_HiltModules.KeyModule.provide() to a Provider of Boolean; get()
 * and the static provide() return the same value, and create() always returns the one instance
 * held in InstanceHolder.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import dagger.internal.Provider;

public final class LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
