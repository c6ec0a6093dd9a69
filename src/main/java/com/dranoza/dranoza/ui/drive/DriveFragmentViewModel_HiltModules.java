package com.dranoza.dranoza.ui.drive;

import androidx.lifecycle.ViewModel;

public final class DriveFragmentViewModel_HiltModules {
  private DriveFragmentViewModel_HiltModules() {}

  /**
   * Abstract with a private constructor, so it is never instantiated; it only declares the
   * binding.
   */
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Exposes DriveFragmentViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(DriveFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // This literal spells out the view model's fully qualified name. It does not follow a rename
      // or package move on its own.
      return "com.dranoza.dranoza.ui.drive.DriveFragmentViewModel";
    }
  }
}
