package com.dranoza.dranoza.ui.drive.report;

import androidx.lifecycle.ViewModel;

public final class FuelAndEarnViewModel_HiltModules {
  private FuelAndEarnViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FuelAndEarnViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the view model's fully qualified name, because the binding is looked up under
      // this key.
      return "com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewModel";
    }
  }
}
