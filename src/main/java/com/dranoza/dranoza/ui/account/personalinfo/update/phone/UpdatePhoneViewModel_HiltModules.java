package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

import androidx.lifecycle.ViewModel;

/**
 * Registers the view model in Hilt's view model map. KeyModule marks its key as present.
 */
public final class UpdatePhoneViewModel_HiltModules {
  private UpdatePhoneViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdatePhoneViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
