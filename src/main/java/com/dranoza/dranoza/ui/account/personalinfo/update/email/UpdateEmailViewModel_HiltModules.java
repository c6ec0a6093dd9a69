package com.dranoza.dranoza.ui.account.personalinfo.update.email;

import androidx.lifecycle.ViewModel;

/**
 * KeyModule registers the view model's key, and BindsModule maps the view model into the ViewModel
 * bindings.
 */
public final class UpdateEmailViewModel_HiltModules {
  private UpdateEmailViewModel_HiltModules() {}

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

    public abstract ViewModel binds(UpdateEmailViewModel viewModel);
  }
}
