package com.dranoza.dranoza.ui.dev.api.settings.views;

/**
 * Supplies the ApiSettingsViewModel class name as a string, for use as a lazy class key in a
 * Dagger map binding.
 */
public final class ApiSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only the declared type matters; this class never assigns it a value.
   */
  static ApiSettingsViewModel keepFieldType;

  /**
   * Lazy key class name for {@link com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsViewModel}.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsViewModel";
}
