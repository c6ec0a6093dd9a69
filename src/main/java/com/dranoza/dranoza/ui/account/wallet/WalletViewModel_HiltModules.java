package com.dranoza.dranoza.ui.account.wallet;

import androidx.lifecycle.ViewModel;

/**
 * Registers the view model in Hilt's view model map. KeyModule marks its key as present.
 */
public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalletViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
