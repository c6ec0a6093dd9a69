package com.dranoza.dranoza.ui.account.personalinfo.update.name;

import androidx.lifecycle.ViewModel;

public final class UpdateNameViewModel_HiltModules {
  private UpdateNameViewModel_HiltModules() {
  }

  /**
   * Hilt uses these modules to list UpdateNameViewModel in its map of view models.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdateNameViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
