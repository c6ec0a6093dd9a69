package com.dranoza.dranoza.ui.book.review.reviewandupdate;

import androidx.lifecycle.ViewModel;

public final class ReviewAndUpdateViewModel_HiltModules {
  private ReviewAndUpdateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ReviewAndUpdateViewModel under the plain ViewModel type.
     */
    public abstract ViewModel binds(ReviewAndUpdateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; true is a fixed placeholder.
     */
    public static boolean provide() {
      return true;
    }
  }
}
