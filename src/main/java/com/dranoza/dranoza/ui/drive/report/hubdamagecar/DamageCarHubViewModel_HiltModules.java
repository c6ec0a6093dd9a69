package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for DamageCarHubViewModel. The private constructor keeps it
 * from being instantiated.
 */
public final class DamageCarHubViewModel_HiltModules {
  private DamageCarHubViewModel_HiltModules() {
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

    public abstract ViewModel binds(DamageCarHubViewModel vm);
  }
}
