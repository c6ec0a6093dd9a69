package com.dranoza.dranoza.ui.drive.report.fuel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that register FuelCardViewModel with Hilt's view model map.
 */
public final class FuelCardViewModel_HiltModules {
  private FuelCardViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FuelCardViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
