package com.dranoza.dranoza.ui.axle;

import androidx.lifecycle.ViewModel;

public final class AxleErrorViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private AxleErrorViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AxleErrorViewModel into the ViewModel multibinding.
     */
    public abstract ViewModel binds(AxleErrorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, for every call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
