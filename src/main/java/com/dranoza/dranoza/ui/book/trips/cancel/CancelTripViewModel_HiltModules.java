package com.dranoza.dranoza.ui.book.trips.cancel;

import androidx.lifecycle.ViewModel;

/**
 * Key and binding modules that register CancelTripViewModel under the ViewModel type.
 */
public final class CancelTripViewModel_HiltModules {
  private CancelTripViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CancelTripViewModel vm);
  }
}
