package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import androidx.lifecycle.ViewModel;

public final class CleanCarHubViewModel_HiltModules {
  private CleanCarHubViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds CleanCarHubViewModel as a ViewModel so it can be looked up by class key.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CleanCarHubViewModel vm);
  }
}
