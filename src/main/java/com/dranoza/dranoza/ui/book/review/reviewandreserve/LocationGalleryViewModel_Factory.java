/*
 * Creates a new LocationGalleryViewModel on every get(), after pulling a BaseViewModelTools from
 * the provider given to create.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class LocationGalleryViewModel_Factory implements Provider<LocationGalleryViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Private, so create is the only way to obtain a factory; the provider is stored without being
   * called.
   */
  private LocationGalleryViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public LocationGalleryViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static LocationGalleryViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new LocationGalleryViewModel_Factory(toolsProvider);
  }

  /**
   * Constructs the view model directly from tools already in hand.
   */
  public static LocationGalleryViewModel newInstance(BaseViewModelTools tools) {
    return new LocationGalleryViewModel(tools);
  }
}
