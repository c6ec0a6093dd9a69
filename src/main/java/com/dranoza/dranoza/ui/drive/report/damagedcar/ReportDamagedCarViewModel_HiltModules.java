package com.dranoza.dranoza.ui.drive.report.damagedcar;

import androidx.lifecycle.ViewModel;

public final class ReportDamagedCarViewModel_HiltModules {
  private ReportDamagedCarViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key this is filed under, not the value, identifies the view model.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ReportDamagedCarViewModel under the plain ViewModel type so it can be looked up by
     * its class key.
     */
    public abstract ViewModel binds(ReportDamagedCarViewModel vm);
  }
}
