package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import androidx.lifecycle.ViewModel;

public final class LocationGalleryViewModel_HiltModules {
  private LocationGalleryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LocationGalleryViewModel as a plain ViewModel so it can be looked up by its key.
     */
    public abstract ViewModel binds(LocationGalleryViewModel vm);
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
