package com.dranoza.dranoza.ui.dev.api.settings.views;

import androidx.lifecycle.ViewModel;

public final class ApiSettingsViewModel_HiltModules {
  private ApiSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ApiSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
