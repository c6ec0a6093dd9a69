/*
 * Names the class used as BindsModule's lazy map key; the static field keeps that type referenced.
 */
package com.dranoza.dranoza.ui.account.payment_method;

public final class PaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.payment_method.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
