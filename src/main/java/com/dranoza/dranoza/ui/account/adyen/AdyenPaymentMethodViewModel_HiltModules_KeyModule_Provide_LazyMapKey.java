package com.dranoza.dranoza.ui.account.adyen;

// Holds the view model's class name for use as a map key.
public final class AdyenPaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; it only keeps a typed reference to the view model class.
   */
  static AdyenPaymentMethodViewModel keepFieldType;

  /**
   * Must match the class name string in the BindsModule key holder, or the two keys will not pair
   * up.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodViewModel";
}
