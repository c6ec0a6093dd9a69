package com.dranoza.dranoza.ui.drive.end_trip;

import androidx.lifecycle.ViewModel;

public final class CheckListEndTripViewModel_HiltModules {
  private CheckListEndTripViewModel_HiltModules() {
  }

  /**
   * Binds the concrete view model as ViewModel in the view-model map, keyed by its class.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        CheckListEndTripViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the true value itself is never read.
     */
    public static boolean provide() {
      return true;
    }
  }
}
