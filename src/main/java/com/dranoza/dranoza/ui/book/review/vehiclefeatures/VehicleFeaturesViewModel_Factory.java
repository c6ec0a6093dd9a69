/*
 * Builds VehicleFeaturesViewModel instances for Dagger. create wraps a provider of
 * BaseViewModelTools, and each get call takes a tools value from that provider and passes it to
 * newInstance.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class VehicleFeaturesViewModel_Factory implements Provider<VehicleFeaturesViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private VehicleFeaturesViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public VehicleFeaturesViewModel get() {
    // The provider is called again on every get, so each call builds a new view model.
    return newInstance(toolsProvider.get());
  }

  public static VehicleFeaturesViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider) {
    return new VehicleFeaturesViewModel_Factory(toolsProvider);
  }

  public static VehicleFeaturesViewModel newInstance(BaseViewModelTools tools) {
    return new VehicleFeaturesViewModel(tools);
  }
}
