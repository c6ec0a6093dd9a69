/*
 * Builds AxleErrorViewModel instances for Dagger. create wraps a provider of BaseViewModelTools,
 * and each get call asks that provider for a value and hands it to newInstance, which calls the
 * view model's constructor.
 */
package com.dranoza.dranoza.ui.axle;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AxleErrorViewModel_Factory implements Provider<AxleErrorViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private AxleErrorViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public AxleErrorViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static AxleErrorViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider) {
    return new AxleErrorViewModel_Factory(toolsProvider);
  }

  /**
   * Static, so a view model can be built from tools already in hand, without a factory object.
   */
  public static AxleErrorViewModel newInstance(BaseViewModelTools tools) {
    return new AxleErrorViewModel(tools);
  }
}
