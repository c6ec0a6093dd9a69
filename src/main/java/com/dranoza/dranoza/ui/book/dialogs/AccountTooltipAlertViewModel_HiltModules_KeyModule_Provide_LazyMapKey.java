/*
 * Keeps AccountTooltipAlertViewModel's fully qualified class name as a string key, with a field of
 * that type.
 */
package com.dranoza.dranoza.ui.book.dialogs;

public final class AccountTooltipAlertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountTooltipAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.dialogs.AccountTooltipAlertViewModel";
}
