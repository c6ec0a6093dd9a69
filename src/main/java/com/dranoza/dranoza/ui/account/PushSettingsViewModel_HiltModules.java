package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

public final class PushSettingsViewModel_HiltModules {
  private PushSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds PushSettingsViewModel as a ViewModel so it can be looked up by the key below.
     */
    public abstract ViewModel binds(PushSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name and must follow it if the class is
     * renamed or moved.
     */
    public static String provide() {
      return "com.dranoza.dranoza.ui.account.PushSettingsViewModel";
    }
  }
}
