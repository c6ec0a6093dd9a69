package com.dranoza.dranoza.ui.shared.location;

import androidx.lifecycle.ViewModel;

public final class LocationsViewModel_HiltModules {
  private LocationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds LocationsViewModel into a map of ViewModel types.
     */
    public abstract ViewModel binds(LocationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call, marking LocationsViewModel's key as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
