/*
 * Holds the string key for the view model's key-set entry; keepFieldType is never assigned.
 */
package com.dranoza.dranoza.ui.dev.ble;

public final class BleOperationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BleOperationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.dev.ble.BleOperationsViewModel" ;
}
