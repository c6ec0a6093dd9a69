package com.dranoza.dranoza.ui.account.adyen;

// Holds the view model's class name for use as a map key.
public final class AdyenPaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it only keeps a typed reference to the view model class.
   */
  static AdyenPaymentMethodViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name; moving or renaming the class without
   * updating it breaks the lookup.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodViewModel";
}
