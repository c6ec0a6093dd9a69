package com.dranoza.dranoza.ui.account.dialogs;

import androidx.lifecycle.ViewModel;

public final class CommunityGuidelinesViewModel_HiltModules {
  private CommunityGuidelinesViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CommunityGuidelinesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name. Renaming the class means updating
     * this string.
     */
    public static String provide() {
      return "com.dranoza.dranoza.ui.account.dialogs.CommunityGuidelinesViewModel";
    }
  }
}
