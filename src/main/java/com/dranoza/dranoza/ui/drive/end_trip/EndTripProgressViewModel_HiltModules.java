package com.dranoza.dranoza.ui.drive.end_trip;

import androidx.lifecycle.ViewModel;

public final class EndTripProgressViewModel_HiltModules {
  private EndTripProgressViewModel_HiltModules() {
  }

  /**
   * Binds EndTripProgressViewModel as ViewModel in the view-model map, keyed by class.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        EndTripProgressViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the true value is never read.
     */
    public static boolean provide() {
      return true;
    }
  }
}
