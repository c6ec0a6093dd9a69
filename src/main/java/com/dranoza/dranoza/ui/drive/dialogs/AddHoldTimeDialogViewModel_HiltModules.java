package com.dranoza.dranoza.ui.drive.dialogs;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules that register AddHoldTimeDialogViewModel. The private constructor means
 * it is never instantiated.
 */
public final class AddHoldTimeDialogViewModel_HiltModules {
  private AddHoldTimeDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddHoldTimeDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
