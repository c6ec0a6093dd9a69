package com.dranoza.dranoza.ui.edu.firstdrive;

import androidx.lifecycle.ViewModel;

public final class FirstDriveEducationViewModel_HiltModules {
  private FirstDriveEducationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FirstDriveEducationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant marker: the entry's key, not its value, records that Hilt can create
     * FirstDriveEducationViewModel.
     */
    public static boolean provide() {
      return true;
    }
  }
}
