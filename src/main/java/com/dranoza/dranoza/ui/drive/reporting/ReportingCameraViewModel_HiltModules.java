package com.dranoza.dranoza.ui.drive.reporting;

import androidx.lifecycle.ViewModel;

public final class ReportingCameraViewModel_HiltModules {
  private ReportingCameraViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. The entry's presence registers the view model as a key, and the value carries
     * nothing.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportingCameraViewModel vm);
  }
}
