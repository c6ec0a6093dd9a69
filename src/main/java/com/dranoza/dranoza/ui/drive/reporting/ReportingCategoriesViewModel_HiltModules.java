package com.dranoza.dranoza.ui.drive.reporting;

import androidx.lifecycle.ViewModel;

public final class ReportingCategoriesViewModel_HiltModules {
  private ReportingCategoriesViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the entry's presence matters: it registers ReportingCategoriesViewModel as
     * a key.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportingCategoriesViewModel vm);
  }
}
