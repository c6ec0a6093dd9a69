/*
 * Holds the class-name string that keys LoginFragmentViewModel's entry in the view-model key set.
 */
package com.dranoza.dranoza.ui.account;

public final class LoginFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginFragmentViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.LoginFragmentViewModel";
}
