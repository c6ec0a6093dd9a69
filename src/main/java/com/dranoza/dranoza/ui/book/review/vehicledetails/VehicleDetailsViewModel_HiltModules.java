package com.dranoza.dranoza.ui.book.review.vehicledetails;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two nested modules for this ViewModel. The private constructor prevents any instance
 * of the holder.
 */
public final class VehicleDetailsViewModel_HiltModules {
  private VehicleDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
