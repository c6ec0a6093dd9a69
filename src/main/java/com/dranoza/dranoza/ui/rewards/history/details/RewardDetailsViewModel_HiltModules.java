package com.dranoza.dranoza.ui.rewards.history.details;

import androidx.lifecycle.ViewModel;

public final class RewardDetailsViewModel_HiltModules {
  private RewardDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RewardDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true marker; only the entry's presence under this view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
