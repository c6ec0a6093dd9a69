package com.dranoza.dranoza.ui.drive.dialogs;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules that register CancelHoldDialogViewModel. The private constructor means it
 * is never instantiated.
 */
public final class CancelHoldDialogViewModel_HiltModules {
  private CancelHoldDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CancelHoldDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
