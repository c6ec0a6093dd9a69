/*
 * Class-name string for BindsModule's lazy map key; the field keeps PersonalInfoViewModel
 * referenced.
 */
package com.dranoza.dranoza.ui.account.personalinfo;

public final class PersonalInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoViewModel";

  static PersonalInfoViewModel keepFieldType;
}
