package com.dranoza.dranoza.ui.shared.permissions;

public final class PermissionsSoftPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key.
  static PermissionsSoftPromptViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name. Update it if the class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptViewModel";
}
