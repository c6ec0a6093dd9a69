/*
 * Keeps the class name that serves as the lazy map key for BindsModule's binding, plus a field
 * typed as the ViewModel.
 */
package com.dranoza.dranoza.ui.account.delete_account;

public final class DeleteMyAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteMyAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.delete_account.DeleteMyAccountViewModel";
}
