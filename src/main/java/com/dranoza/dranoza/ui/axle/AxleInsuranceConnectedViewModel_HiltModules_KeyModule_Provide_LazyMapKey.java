/*
 * Names the AxleInsuranceConnectedViewModel class key as a string, and a typed field keeps that
 * class referenced.
 */
package com.dranoza.dranoza.ui.axle;

public final class AxleInsuranceConnectedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "unused",
      "rawtypes"
  })
  static AxleInsuranceConnectedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.axle.AxleInsuranceConnectedViewModel";
}
