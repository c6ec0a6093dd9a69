/*
 * Declares the entry point that injects dependencies into an AdyenPaymentMethodDialog.
 */
package com.dranoza.dranoza.ui.account.adyen;

public interface AdyenPaymentMethodDialog_GeneratedInjector {
  void injectAdyenPaymentMethodDialog(AdyenPaymentMethodDialog adyenPaymentMethodDialog);
}
