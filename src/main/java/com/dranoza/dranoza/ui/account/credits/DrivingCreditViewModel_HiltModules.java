package com.dranoza.dranoza.ui.account.credits;

import androidx.lifecycle.ViewModel;

public final class DrivingCreditViewModel_HiltModules {
  private DrivingCreditViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DrivingCreditViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the map entry's key, not its value, marks this view model as injectable.
     */
    public static boolean provide() {
      return true;
    }
  }
}
