package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

/**
 * Only a holder: the private constructors stop these module classes from being instantiated.
 */
public final class LoginFragmentViewModel_HiltModules {
  private LoginFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
