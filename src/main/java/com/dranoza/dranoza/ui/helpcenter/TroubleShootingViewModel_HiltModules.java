package com.dranoza.dranoza.ui.helpcenter;

import androidx.lifecycle.ViewModel;

public final class TroubleShootingViewModel_HiltModules {
  private TroubleShootingViewModel_HiltModules() {
  }

  /**
   * Binds TroubleShootingViewModel as a ViewModel. The private constructor prevents instances.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TroubleShootingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
