package com.dranoza.dranoza.ui.account.adyen;

import androidx.lifecycle.ViewModel;

public final class AdyenPaymentMethodViewModel_HiltModules {
  private AdyenPaymentMethodViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the multibound ViewModel map under its class key.
     */
    public abstract ViewModel binds(AdyenPaymentMethodViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true and carries no data.
     */
    public static boolean provide() {
      return true;
    }
  }
}
