package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

import androidx.lifecycle.ViewModel;

public final class WaitForCarOptionViewModel_HiltModules {
  private WaitForCarOptionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value only marks the view model as registered.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes WaitForCarOptionViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(WaitForCarOptionViewModel vm);
  }
}
