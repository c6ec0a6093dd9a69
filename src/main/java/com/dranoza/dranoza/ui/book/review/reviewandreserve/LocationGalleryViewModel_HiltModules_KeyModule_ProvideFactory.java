/*
 * Adapts LocationGalleryViewModel_HiltModules.KeyModule.provide() to a Provider of Boolean; get()
 * delegates to the static provide(), and create() returns the shared InstanceHolder instance,
 * built lazily on first access.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import dagger.internal.Provider;

public final class LocationGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationGalleryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LocationGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationGalleryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
