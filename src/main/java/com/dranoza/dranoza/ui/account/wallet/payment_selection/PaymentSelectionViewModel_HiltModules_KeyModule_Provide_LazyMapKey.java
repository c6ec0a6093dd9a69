/*
 * Holds the view model's fully qualified class name as a lazy map key string for the provide
 * method.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection;

public final class PaymentSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentSelectionViewModel keepFieldType;

  @SuppressWarnings("rawtypes")
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionViewModel";
}
