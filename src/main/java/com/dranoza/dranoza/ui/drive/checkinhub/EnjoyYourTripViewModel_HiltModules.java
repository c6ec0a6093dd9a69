package com.dranoza.dranoza.ui.drive.checkinhub;

import androidx.lifecycle.ViewModel;

public final class EnjoyYourTripViewModel_HiltModules {
  private EnjoyYourTripViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to the ViewModel type. The class is abstract, so it is never
     * instantiated.
     */
    public abstract ViewModel binds(EnjoyYourTripViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. The entry's key identifies the view model, not this value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
