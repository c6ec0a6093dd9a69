package com.dranoza.dranoza.ui.account.payment;

public final class PaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of PaymentMethodViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.payment.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
