package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import androidx.lifecycle.ViewModel;

public final class PromotionViewModel_HiltModules {
  private PromotionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value only marks the PromotionViewModel key as present.
     */
    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PromotionViewModel vm);
  }
}
