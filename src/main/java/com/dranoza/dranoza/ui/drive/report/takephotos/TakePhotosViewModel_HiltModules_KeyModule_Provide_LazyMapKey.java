/*
 * Holds the class name that serves as the lazy map key for the provide entry.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

public final class TakePhotosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TakePhotosViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosViewModel";
}
