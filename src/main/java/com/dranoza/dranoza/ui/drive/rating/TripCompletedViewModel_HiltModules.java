package com.dranoza.dranoza.ui.drive.rating;

import androidx.lifecycle.ViewModel;

public final class TripCompletedViewModel_HiltModules {
  private TripCompletedViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key this is filed under, not the value, identifies the view model.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TripCompletedViewModel vm);
  }
}
