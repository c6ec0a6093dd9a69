package com.dranoza.dranoza.ui.drive.report.fuel;

import androidx.lifecycle.ViewModel;

public final class LowFuelViewModel_HiltModules {
  private LowFuelViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds LowFuelViewModel as a ViewModel so it can be looked up by class key.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LowFuelViewModel vm);
  }
}
