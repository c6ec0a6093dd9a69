/*
 * Creates EndTripDummyGalleryViewModel instances for Dagger by pulling a BaseViewModelTools from
 * the held provider on every get() call.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndTripDummyGalleryViewModel_Factory implements Factory<EndTripDummyGalleryViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  public EndTripDummyGalleryViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public EndTripDummyGalleryViewModel get() {
    // Each call builds a new view model. Whether the tools object is shared between calls depends
    // on the provider's binding scope.
    return newInstance(toolsProvider.get());
  }

  public static EndTripDummyGalleryViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new EndTripDummyGalleryViewModel_Factory(toolsProvider);
  }

  /**
   * Static path shared by get() and by callers that already hold the tools.
   */
  public static EndTripDummyGalleryViewModel newInstance(BaseViewModelTools tools) {
    return new EndTripDummyGalleryViewModel(tools);
  }
}
