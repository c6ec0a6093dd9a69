package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for DirtyCarHubViewModel. The private constructor keeps it
 * from being instantiated.
 */
public final class DirtyCarHubViewModel_HiltModules {
  private DirtyCarHubViewModel_HiltModules() {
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

    public abstract ViewModel binds(DirtyCarHubViewModel vm);
  }
}
