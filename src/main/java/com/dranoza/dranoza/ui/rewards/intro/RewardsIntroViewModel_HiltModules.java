package com.dranoza.dranoza.ui.rewards.intro;

import androidx.lifecycle.ViewModel;

public final class RewardsIntroViewModel_HiltModules {
  private RewardsIntroViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RewardsIntroViewModel vm);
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
