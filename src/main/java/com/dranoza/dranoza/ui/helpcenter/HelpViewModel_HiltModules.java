package com.dranoza.dranoza.ui.helpcenter;

import androidx.lifecycle.ViewModel;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  /**
   * Binds HelpViewModel as a ViewModel. This class is not instantiable.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HelpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, independent of any state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
