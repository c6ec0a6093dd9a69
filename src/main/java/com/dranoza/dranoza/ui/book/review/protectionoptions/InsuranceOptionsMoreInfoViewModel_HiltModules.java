package com.dranoza.dranoza.ui.book.review.protectionoptions;

import androidx.lifecycle.ViewModel;

public final class InsuranceOptionsMoreInfoViewModel_HiltModules {
  private InsuranceOptionsMoreInfoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; it only marks that the InsuranceOptionsMoreInfoViewModel key exists.
     */
    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InsuranceOptionsMoreInfoViewModel vm);
  }
}
