package com.dranoza.dranoza.ui.book.review.reviewandpay;

import androidx.lifecycle.ViewModel;

/**
 * Holds two nested modules. The private constructors stop any of these classes from being
 * instantiated.
 */
public final class ReviewAndPayViewModel_HiltModules {
  private ReviewAndPayViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewAndPayViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input and always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
