package com.dranoza.dranoza.ui.drive.reporting;

import androidx.lifecycle.ViewModel;

public final class ReportingHubViewModel_HiltModules {
  private ReportingHubViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body; it only declares ReportingHubViewModel as available under the ViewModel
     * type.
     */
    public abstract ViewModel binds(ReportingHubViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
