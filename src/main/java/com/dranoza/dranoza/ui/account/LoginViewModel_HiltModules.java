package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules that register LoginViewModel as a key-mapped view model.
 */
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry's key is what counts, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
