/*
 * Creates EndTripDummyCameraViewModel instances for Dagger by pulling a BaseViewModelTools from
 * the held provider on every get() call.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndTripDummyCameraViewModel_Factory implements Factory<EndTripDummyCameraViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  public EndTripDummyCameraViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public EndTripDummyCameraViewModel get() {
    // Each call builds a new view model. Whether the tools object is shared between calls depends
    // on the provider's binding scope.
    return newInstance(toolsProvider.get());
  }

  public static EndTripDummyCameraViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new EndTripDummyCameraViewModel_Factory(toolsProvider);
  }

  /**
   * Static path shared by get() and by callers that already hold the tools.
   */
  public static EndTripDummyCameraViewModel newInstance(BaseViewModelTools tools) {
    return new EndTripDummyCameraViewModel(tools);
  }
}
