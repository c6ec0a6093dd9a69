package com.dranoza.dranoza.ui.book.trips.tripdetail;

import androidx.lifecycle.ViewModel;

public final class TripDetailViewModel_HiltModules {
  private TripDetailViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes TripDetailViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(TripDetailViewModel vm);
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
