package com.dranoza.dranoza.ui.account.authentication;

import androidx.lifecycle.ViewModel;

public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the multibound ViewModel map under its class key.
     */
    public abstract ViewModel binds(AuthenticationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value carries no information.
     */
    public static boolean provide() {
      return true;
    }
  }
}
