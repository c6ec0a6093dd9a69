/*
 * Holds the string key for the view model's lazy map binding; keepFieldType is never assigned.
 */
package com.dranoza.dranoza.ui.dev.ble;

public final class BleOperationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BleOperationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.dev.ble.BleOperationsViewModel" ;
}
