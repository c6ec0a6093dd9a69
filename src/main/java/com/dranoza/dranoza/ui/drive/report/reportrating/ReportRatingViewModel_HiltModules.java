package com.dranoza.dranoza.ui.drive.report.reportrating;

import androidx.lifecycle.ViewModel;

public final class ReportRatingViewModel_HiltModules {
  private ReportRatingViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks an entry. What matters is that the entry is keyed by this view
     * model's class.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportRatingViewModel vm);
  }
}
