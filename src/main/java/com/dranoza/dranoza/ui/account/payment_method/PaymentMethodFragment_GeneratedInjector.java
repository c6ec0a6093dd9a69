package com.dranoza.dranoza.ui.account.payment_method;

/**
 * The generated component injector for {@link PaymentMethodFragment}.
 */
public interface PaymentMethodFragment_GeneratedInjector {
  /**
   * Called with the fragment instance whose injected members are to be filled in.
   */
  void injectPaymentMethodFragment(PaymentMethodFragment brickFragment);
}
