package com.dranoza.dranoza.ui.drive.report.dirtycar;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that register ReportDirtyCarViewModel with Hilt's view model map.
 */
public final class ReportDirtyCarViewModel_HiltModules {
  private ReportDirtyCarViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportDirtyCarViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
