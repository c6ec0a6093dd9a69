/*
 * Holds MaintenanceViewModel's class name as a plain string, matching the LazyClassKey on the
 * ViewModel map binding.
 */
package com.dranoza.dranoza.ui.account;

public final class MaintenanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static com.dranoza.dranoza.ui.account.MaintenanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.MaintenanceViewModel";
}
