/*
 * Names UpdateEmailViewModel as the lazy map key string for BindsModule.binds; keepFieldType
 * references the class itself.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email;

public final class UpdateEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpdateEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.email.UpdateEmailViewModel";
}
