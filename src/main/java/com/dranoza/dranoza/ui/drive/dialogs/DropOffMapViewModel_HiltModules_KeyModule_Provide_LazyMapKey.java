/*
 * Holds the class-name string used as KeyModule's lazy key-set entry for DropOffMapViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class DropOffMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DropOffMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.DropOffMapViewModel";
}
