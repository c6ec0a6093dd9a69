package com.dranoza.dranoza.ui.account.payment_method;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules. Its private constructor means it is never instantiated.
 */
public final class PaymentMethodViewModel_HiltModules {
  private PaymentMethodViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PaymentMethodViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
