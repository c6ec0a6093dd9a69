package com.dranoza.dranoza.ui.account.wallet;

import androidx.lifecycle.ViewModel;

/**
 * Registers the view model in Hilt's view model map. KeyModule marks its key as present.
 */
public final class AddCreditDialogViewModel_HiltModules {
  private AddCreditDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddCreditDialogViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
