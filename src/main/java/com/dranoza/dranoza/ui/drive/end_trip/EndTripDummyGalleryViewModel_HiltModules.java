package com.dranoza.dranoza.ui.drive.end_trip;

import androidx.lifecycle.ViewModel;

public final class EndTripDummyGalleryViewModel_HiltModules {
  private EndTripDummyGalleryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes this view model available where a plain ViewModel is bound.
     */
    public abstract ViewModel binds(EndTripDummyGalleryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name as a literal, so moving or renaming
      // the class leaves this string stale.
      return "com.dranoza.dranoza.ui.drive.end_trip.EndTripDummyGalleryViewModel";
    }
  }
}
