package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

import androidx.lifecycle.ViewModel;

public final class CancelTripOrKeepTripViewModel_HiltModules {
  private CancelTripOrKeepTripViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the multibound ViewModel map under its class key.
     */
    public abstract ViewModel binds(CancelTripOrKeepTripViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the presence of the key in the set matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
