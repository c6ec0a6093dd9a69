package com.dranoza.dranoza.ui.drive.latereturn.error;

import androidx.lifecycle.ViewModel;

public final class HelpOptionErrorViewModel_HiltModules {
  private HelpOptionErrorViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the multibound ViewModel map under its class key.
     */
    public abstract ViewModel binds(HelpOptionErrorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the key's presence in the set is used.
     */
    public static boolean provide() {
      return true;
    }
  }
}
