package com.dranoza.dranoza.ui.drive;

import androidx.lifecycle.ViewModel;

public final class ZapmapViewModel_HiltModules {
  private ZapmapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ZapmapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name. It must stay equal to that name for
     * the binding to be found.
     */
    public static String provide() {
      return "com.dranoza.dranoza.ui.drive.ZapmapViewModel";
    }
  }
}
