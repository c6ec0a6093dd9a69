package com.dranoza.dranoza.ui.account;

import androidx.lifecycle.ViewModel;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationSettingsViewModel vm);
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
