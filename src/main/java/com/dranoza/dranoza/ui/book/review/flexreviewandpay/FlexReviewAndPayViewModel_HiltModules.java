package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import androidx.lifecycle.ViewModel;

/**
 * Groups the binding and key modules for FlexReviewAndPayViewModel; the private constructor keeps
 * it from being instantiated.
 */
public final class FlexReviewAndPayViewModel_HiltModules {
  private FlexReviewAndPayViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FlexReviewAndPayViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
