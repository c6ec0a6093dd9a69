package com.dranoza.dranoza.ui.account.payment;

public final class PaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of PaymentMethodViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.payment.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
