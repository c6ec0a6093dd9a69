package com.dranoza.dranoza.ui.account.authentication;

// Holds the view model's class name for use as a map key.
public final class AuthenticationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it only keeps a typed reference to the view model class.
   */
  static AuthenticationViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name; update it if the class moves or is
   * renamed.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.authentication.AuthenticationViewModel";
}
