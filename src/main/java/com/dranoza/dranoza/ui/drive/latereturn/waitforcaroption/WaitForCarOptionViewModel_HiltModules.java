package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

import androidx.lifecycle.ViewModel;

public final class WaitForCarOptionViewModel_HiltModules {
  private WaitForCarOptionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. Only the presence of the entry matters, marking this view model type as
     * registered.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel base type so it can be found by its
     * class key.
     */
    public abstract ViewModel binds(WaitForCarOptionViewModel vm);
  }
}
