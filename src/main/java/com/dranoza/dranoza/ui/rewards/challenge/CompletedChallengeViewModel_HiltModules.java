package com.dranoza.dranoza.ui.rewards.challenge;

import androidx.lifecycle.ViewModel;

public final class CompletedChallengeViewModel_HiltModules {
  private CompletedChallengeViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the key's presence matters, so the returned value carries no information.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CompletedChallengeViewModel viewModel);
  }
}
