package com.dranoza.dranoza.ui.rewards;

import androidx.lifecycle.ViewModel;

public final class RewardsViewModel_HiltModules {
  private RewardsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the key's presence matters, and the value carries no information.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RewardsViewModel viewModel);
  }
}
