package com.dranoza.dranoza.ui.drive.zapmap;

public final class ZapmapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match ZapmapViewModel's qualified name; a rename or move must update it.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.zapmap.ZapmapViewModel";

  // Keeps the ViewModel class referenced so the key name stays valid after shrinking
  static ZapmapViewModel keepFieldType;
}
