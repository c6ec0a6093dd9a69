package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting;

import androidx.lifecycle.ViewModel;

public final class ThankYouWaitingViewModel_HiltModules {
  private ThankYouWaitingViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. Only the presence of the entry matters, marking this view model type as
     * registered.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel base type so it can be found by its
     * class key.
     */
    public abstract ViewModel binds(ThankYouWaitingViewModel vm);
  }
}
