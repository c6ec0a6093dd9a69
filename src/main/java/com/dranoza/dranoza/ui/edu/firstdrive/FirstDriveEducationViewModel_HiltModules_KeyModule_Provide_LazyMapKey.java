package com.dranoza.dranoza.ui.edu.firstdrive;

public final class FirstDriveEducationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match FirstDriveEducationViewModel's qualified name; a rename or move must update it.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationViewModel";

  // Keeps the ViewModel class referenced so the key name stays valid after shrinking
  static FirstDriveEducationViewModel keepFieldType;
}
