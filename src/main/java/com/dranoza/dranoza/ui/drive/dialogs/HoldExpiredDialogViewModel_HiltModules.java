package com.dranoza.dranoza.ui.drive.dialogs;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the key and binding modules of HoldExpiredDialogViewModel. It is never instantiated.
 */
public final class HoldExpiredDialogViewModel_HiltModules {
  private HoldExpiredDialogViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HoldExpiredDialogViewModel vm);
  }
}
