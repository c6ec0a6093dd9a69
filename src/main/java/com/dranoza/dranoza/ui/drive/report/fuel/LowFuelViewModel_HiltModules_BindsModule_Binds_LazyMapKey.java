/*
 * Holds LowFuelViewModel's fully qualified name as the string key for BindsModule's map entry,
 * plus a static field of that type.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public final class LowFuelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LowFuelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.fuel.LowFuelViewModel";
}
