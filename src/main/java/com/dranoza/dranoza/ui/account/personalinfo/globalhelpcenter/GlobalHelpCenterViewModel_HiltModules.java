package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules. Its private constructor means it is never instantiated, so
 * only the nested classes matter.
 */
public final class GlobalHelpCenterViewModel_HiltModules {
  private GlobalHelpCenterViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GlobalHelpCenterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
