package com.dranoza.dranoza.ui.shared;

import androidx.lifecycle.ViewModel;

/**
 * Holds only nested modules. The private constructor prevents instances.
 */
public final class VehicleLocationViewModel_HiltModules {
  private VehicleLocationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds VehicleLocationViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(VehicleLocationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
