/*
 * Holds the string key naming UpdatePhoneViewModel for KeyModule's key-set entry.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

public final class UpdatePhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpdatePhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.phone.UpdatePhoneViewModel";
}
