package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two Hilt modules that register AccountViewModel for view model lookup.
 */
public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes AccountViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(AccountViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks the key as present; the value itself carries nothing.
     */
    public static boolean provide() {
      return true;
    }
  }
}
