package com.dranoza.dranoza.ui.book.trips;

import androidx.lifecycle.ViewModel;

public final class MyTripsViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the two nested modules.
   */
  private MyTripsViewModel_HiltModules() {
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

    /**
     * Binds MyTripsViewModel into the ViewModel map so Hilt can create it by class key.
     */
    public abstract ViewModel binds(MyTripsViewModel vm);
  }
}
