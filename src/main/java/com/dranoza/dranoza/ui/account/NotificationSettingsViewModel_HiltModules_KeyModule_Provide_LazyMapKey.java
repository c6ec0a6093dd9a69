/*
 * Holds NotificationSettingsViewModel's class name as a plain string, matching the LazyClassKey on
 * the key-set provider.
 */
package com.dranoza.dranoza.ui.account;

public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static com.dranoza.dranoza.ui.account.NotificationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.NotificationSettingsViewModel";
}
