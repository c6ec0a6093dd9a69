/*
 * Holds the string key naming UpdatePhoneViewModel for BindsModule's map entry.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

public final class UpdatePhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpdatePhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.phone.UpdatePhoneViewModel";
}
