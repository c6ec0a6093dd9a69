package com.dranoza.dranoza.ui.shared.permissions;

import androidx.lifecycle.ViewModel;

/**
 * Registers this view model under its class key. It is never instantiated.
 */
public final class TroubleShootViewModel_HiltModules {
  private TroubleShootViewModel_HiltModules() {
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

    /**
     * An abstract binding with no body, exposing this view model as ViewModel.
     */
    public abstract ViewModel binds(TroubleShootViewModel vm);
  }
}
