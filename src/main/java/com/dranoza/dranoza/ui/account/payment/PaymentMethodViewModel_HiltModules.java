package com.dranoza.dranoza.ui.account.payment;

import androidx.lifecycle.ViewModel;

public final class PaymentMethodViewModel_HiltModules {
  private PaymentMethodViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PaymentMethodViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the view model's fully qualified class name as its key. Update the string if the
     * class is renamed or moved.
     */
    public static String provide() {
      return "com.dranoza.dranoza.ui.account.payment.PaymentMethodViewModel";
    }
  }
}
