/*
 * Class-name string for KeyModule's lazy key-set entry; the field keeps PersonalInfoViewModel
 * referenced.
 */
package com.dranoza.dranoza.ui.account.personalinfo;

public final class PersonalInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.PersonalInfoViewModel";

  static PersonalInfoViewModel keepFieldType;
}
