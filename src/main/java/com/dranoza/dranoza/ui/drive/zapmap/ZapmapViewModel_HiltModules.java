package com.dranoza.dranoza.ui.drive.zapmap;

import androidx.lifecycle.ViewModel;

public final class ZapmapViewModel_HiltModules {
  private ZapmapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ZapmapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant marker: the entry's key, not its value, records that Hilt can create
     * ZapmapViewModel.
     */
    public static boolean provide() {
      return true;
    }
  }
}
