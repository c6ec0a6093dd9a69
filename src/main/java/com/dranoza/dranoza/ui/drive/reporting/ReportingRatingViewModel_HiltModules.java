package com.dranoza.dranoza.ui.drive.reporting;

import androidx.lifecycle.ViewModel;

public final class ReportingRatingViewModel_HiltModules {
  private ReportingRatingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body; it only declares ReportingRatingViewModel as available under the ViewModel
     * type.
     */
    public abstract ViewModel binds(ReportingRatingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
