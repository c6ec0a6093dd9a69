package com.dranoza.dranoza.ui.book.review.vehicledetails;

import androidx.lifecycle.ViewModel;

public final class BannerCarouselPagerViewModel_HiltModules {
  private BannerCarouselPagerViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it cannot be instantiated.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the view model be requested as a plain ViewModel.
     */
    public abstract ViewModel binds(BannerCarouselPagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
