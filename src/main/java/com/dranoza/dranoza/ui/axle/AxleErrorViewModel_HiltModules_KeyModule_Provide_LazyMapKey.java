/*
 * Names the AxleErrorViewModel class key as a string, and a typed field keeps the class
 * referenced.
 */
package com.dranoza.dranoza.ui.axle;

public final class AxleErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "unused",
      "rawtypes"
  })
  static AxleErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.axle.AxleErrorViewModel";
}
