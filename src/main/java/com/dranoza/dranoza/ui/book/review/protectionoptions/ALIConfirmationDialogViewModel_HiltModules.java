package com.dranoza.dranoza.ui.book.review.protectionoptions;

import androidx.lifecycle.ViewModel;

public final class ALIConfirmationDialogViewModel_HiltModules {
  private ALIConfirmationDialogViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; it only marks that the ALIConfirmationDialogViewModel key exists.
     */
    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ALIConfirmationDialogViewModel vm);
  }
}
