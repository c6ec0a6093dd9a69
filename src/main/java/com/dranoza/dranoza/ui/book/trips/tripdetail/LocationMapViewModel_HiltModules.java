package com.dranoza.dranoza.ui.book.trips.tripdetail;

import androidx.lifecycle.ViewModel;

public final class LocationMapViewModel_HiltModules {
  private LocationMapViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LocationMapViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(LocationMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry only marks the view model as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
