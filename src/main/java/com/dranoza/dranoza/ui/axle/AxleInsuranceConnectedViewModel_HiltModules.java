package com.dranoza.dranoza.ui.axle;

import androidx.lifecycle.ViewModel;

public final class AxleInsuranceConnectedViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private AxleInsuranceConnectedViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AxleInsuranceConnectedViewModel into the ViewModel multibinding.
     */
    public abstract ViewModel binds(AxleInsuranceConnectedViewModel vm);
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
