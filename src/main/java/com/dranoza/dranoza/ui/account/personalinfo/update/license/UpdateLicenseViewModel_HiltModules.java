package com.dranoza.dranoza.ui.account.personalinfo.update.license;

import androidx.lifecycle.ViewModel;

/**
 * KeyModule registers the view model's key, and BindsModule maps UpdateLicenseViewModel into the
 * ViewModel bindings.
 */
public final class UpdateLicenseViewModel_HiltModules {
  private UpdateLicenseViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always true; the return value only marks the key as present.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(UpdateLicenseViewModel viewModel);
  }
}
