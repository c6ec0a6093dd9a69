/*
 * Same class-name key for KeyModule's key-set entry, with a field keeping PaymentMethodViewModel
 * referenced.
 */
package com.dranoza.dranoza.ui.account.payment_method;

public final class PaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.payment_method.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
