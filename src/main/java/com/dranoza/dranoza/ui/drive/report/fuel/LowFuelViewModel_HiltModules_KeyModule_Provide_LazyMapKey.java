/*
 * Holds LowFuelViewModel's fully qualified name as the string key for KeyModule's map entry, plus
 * a static field of that type.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public final class LowFuelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LowFuelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.fuel.LowFuelViewModel";
}
