package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key and binding modules for {@link FloatingReviewAndReserveViewModel}.
 */
public final class FloatingReviewAndReserveViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested classes are used.
   */
  private FloatingReviewAndReserveViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This key must equal the view model's fully qualified class name.
      return "com.dranoza.dranoza.ui.book.review.flexreviewandpay.FloatingReviewAndReserveViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under its ViewModel supertype.
     */
    public abstract ViewModel binds(FloatingReviewAndReserveViewModel vm);
  }
}
