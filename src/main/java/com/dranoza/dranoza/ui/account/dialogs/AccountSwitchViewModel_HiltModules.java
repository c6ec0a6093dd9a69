package com.dranoza.dranoza.ui.account.dialogs;

import androidx.lifecycle.ViewModel;

public final class AccountSwitchViewModel_HiltModules {
  private AccountSwitchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into Hilt's ViewModel map under its class key.
     */
    public abstract ViewModel binds(AccountSwitchViewModel accountSwitchViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only its existence matters to Hilt; the value carries nothing.
     */
    public static boolean provide() {
      return true;
    }
  }
}
