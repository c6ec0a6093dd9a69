package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import androidx.lifecycle.ViewModel;

public final class LocationDetailsViewModel_HiltModules {
  private LocationDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LocationDetailsViewModel as a plain ViewModel so it can be looked up by its key.
     */
    public abstract ViewModel binds(LocationDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value only marks this ViewModel's key as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
