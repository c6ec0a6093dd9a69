/*
 * Builds LocationDetailsViewModel instances on demand: each get() fetches a BaseViewModelTools
 * from the held provider and passes it to the constructor, so every call yields a new view model.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class LocationDetailsViewModel_Factory implements Provider<LocationDetailsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private LocationDetailsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public LocationDetailsViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static LocationDetailsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new LocationDetailsViewModel_Factory(toolsProvider);
  }

  /**
   * Lets callers construct the view model directly when they already hold the tools.
   */
  public static LocationDetailsViewModel newInstance(BaseViewModelTools tools) {
    return new LocationDetailsViewModel(tools);
  }
}
