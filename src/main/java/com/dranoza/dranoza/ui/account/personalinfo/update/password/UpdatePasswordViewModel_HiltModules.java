package com.dranoza.dranoza.ui.account.personalinfo.update.password;

import androidx.lifecycle.ViewModel;

public final class UpdatePasswordViewModel_HiltModules {
  private UpdatePasswordViewModel_HiltModules() {
  }

  /**
   * Hilt uses these modules to list UpdatePasswordViewModel in its map of view models.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdatePasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
