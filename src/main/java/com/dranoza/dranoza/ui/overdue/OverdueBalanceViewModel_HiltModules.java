package com.dranoza.dranoza.ui.overdue;

import androidx.lifecycle.ViewModel;

/**
 * Groups the view model's map binding and its key. The private constructor means it is never
 * instantiated.
 */
public final class OverdueBalanceViewModel_HiltModules {
  private OverdueBalanceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OverdueBalanceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
