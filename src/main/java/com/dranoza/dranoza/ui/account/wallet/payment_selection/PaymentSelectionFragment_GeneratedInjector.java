/*
 * Declares the hook that injects dependencies into a PaymentSelectionFragment instance.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection;

public interface PaymentSelectionFragment_GeneratedInjector {
  void injectPaymentSelectionFragment(PaymentSelectionFragment paymentSelectionFragment);
}
