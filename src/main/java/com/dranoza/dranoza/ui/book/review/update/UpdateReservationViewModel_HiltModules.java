package com.dranoza.dranoza.ui.book.review.update;

import androidx.lifecycle.ViewModel;

public final class UpdateReservationViewModel_HiltModules {
  private UpdateReservationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes UpdateReservationViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(UpdateReservationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
