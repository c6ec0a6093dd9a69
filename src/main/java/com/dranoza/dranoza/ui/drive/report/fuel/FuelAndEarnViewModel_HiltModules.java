package com.dranoza.dranoza.ui.drive.report.fuel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that register FuelAndEarnViewModel with Hilt's view model map.
 */
public final class FuelAndEarnViewModel_HiltModules {
  private FuelAndEarnViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FuelAndEarnViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
