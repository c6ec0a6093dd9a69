package com.dranoza.dranoza.ui.helpcenter;

import androidx.lifecycle.ViewModel;

public final class ElectricHelpCenterViewModel_HiltModules {
  private ElectricHelpCenterViewModel_HiltModules() {
  }

  /**
   * Binds ElectricHelpCenterViewModel as a ViewModel. This class cannot be instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ElectricHelpCenterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean provide() {
      return true;
    }
  }
}
