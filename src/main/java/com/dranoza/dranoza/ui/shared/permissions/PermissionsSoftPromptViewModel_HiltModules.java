package com.dranoza.dranoza.ui.shared.permissions;

import androidx.lifecycle.ViewModel;

/**
 * Groups the two modules that register this view model under its class key. It is never
 * instantiated.
 */
public final class PermissionsSoftPromptViewModel_HiltModules {
  private PermissionsSoftPromptViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body, exposing the concrete view model as ViewModel.
     */
    public abstract ViewModel binds(PermissionsSoftPromptViewModel vm);
  }
}
