/*
 * Names UpdateLicenseViewModel as the lazy map key string for KeyModule.provide; keepFieldType
 * references the class itself.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

public final class UpdateLicenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpdateLicenseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.license.UpdateLicenseViewModel";
}
