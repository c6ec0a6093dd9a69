/*
 * Declares the method Hilt's component implements to inject dependencies into a
 * PaymentMethodActivity.
 */
package com.dranoza.dranoza.ui.account.payment;

public interface PaymentMethodActivity_GeneratedInjector {
  void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity);
}
