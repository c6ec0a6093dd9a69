package com.dranoza.dranoza.ui.onboarding;

import androidx.lifecycle.ViewModel;

public final class RulesOfRoadViewModel_HiltModules {
  private RulesOfRoadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RulesOfRoadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Equals the view model's fully qualified class name, so moving or renaming the class must
     * change it too.
     */
    public static String provide() {
      return "com.dranoza.dranoza.ui.onboarding.RulesOfRoadViewModel";
    }
  }
}
