package com.dranoza.dranoza.ui.drive.vehiclelocation;

import androidx.lifecycle.ViewModel;

public final class VehicleLocationDetailsViewModel_HiltModules {
  private VehicleLocationDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type.
     */
    public abstract ViewModel binds(VehicleLocationDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. This module yields no other value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
