package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

public final class MaintenanceViewModel_HiltModules {
  private MaintenanceViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds MaintenanceViewModel under the ViewModel type, for lookup by class key.
     */
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the presence of the key is used.
     */
    public static boolean provide() {
      return true;
    }
  }
}
