package com.dranoza.dranoza.ui.dev.ble;

import androidx.lifecycle.ViewModel;

public final class BleOperationsViewModel_HiltModules {
  private BleOperationsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so binds() is only ever a declaration and is never
   * invoked on an instance.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BleOperationsViewModel vm);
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
