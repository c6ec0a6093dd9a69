/*
 * Dagger factory that builds EstimateDetailsViewModel from a single BaseViewModelTools provider.
 * Each get() takes a tools value from the provider and passes it to newInstance, so every call
 * constructs a new view model.
 */
package com.dranoza.dranoza.ui.estimate;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateDetailsViewModel_Factory implements Factory<EstimateDetailsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  public EstimateDetailsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public EstimateDetailsViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static EstimateDetailsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new EstimateDetailsViewModel_Factory(toolsProvider);
  }

  /**
   * Static, so a view model can be built directly from a tools value, without a factory or
   * provider.
   */
  public static EstimateDetailsViewModel newInstance(BaseViewModelTools tools) {
    return new EstimateDetailsViewModel(tools);
  }
}
