package com.dranoza.dranoza.ui.account.wallet.payment_selection;

import androidx.lifecycle.ViewModel;

public final class PaymentSelectionViewModel_HiltModules {
  private PaymentSelectionViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts PaymentSelectionViewModel into the ViewModel map that Hilt's view model factory looks
     * up by class.
     */
    public abstract ViewModel binds(PaymentSelectionViewModel viewmodel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
