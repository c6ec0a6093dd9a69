package com.dranoza.dranoza.ui.drive.end_trip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndTripDummyGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndTripDummyGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key ever comes back null, because a provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(EndTripDummyGalleryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EndTripDummyGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndTripDummyGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
