/*
 * Builds EndTripInfoViewModel instances from a single BaseViewModelTools provider. create wraps
 * the provider. Each get call fetches a tools value and passes it to newInstance, which calls the
 * view model constructor. Code that already holds a tools value can call newInstance directly and
 * skip the provider.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class EndTripInfoViewModel_Factory implements Provider<EndTripInfoViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private EndTripInfoViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public EndTripInfoViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static EndTripInfoViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider) {
    return new EndTripInfoViewModel_Factory(toolsProvider);
  }

  public static EndTripInfoViewModel newInstance(BaseViewModelTools tools) {
    return new EndTripInfoViewModel(tools);
  }
}
