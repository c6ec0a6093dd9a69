package com.dranoza.dranoza.ui.book.filter;

import androidx.lifecycle.ViewModel;

public final class VehicleModelsViewModel_HiltModules {
  private VehicleModelsViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true. Only the presence of this binding matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Exposes the view model under the plain ViewModel type so it can be looked up by key.
     */
    public abstract ViewModel binds(VehicleModelsViewModel vm);
  }
}
