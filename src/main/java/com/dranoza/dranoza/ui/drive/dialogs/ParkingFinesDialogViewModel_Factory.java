/*
 * Builds ParkingFinesDialogViewModel from two providers, one for BaseViewModelTools and one for
 * ParkingRulesUseCase. create captures both providers once, and each get pulls a value from each
 * provider and passes them to newInstance, which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase;

import dagger.internal.Provider;

public final class ParkingFinesDialogViewModel_Factory implements Provider<ParkingFinesDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider;

  private ParkingFinesDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.parkingRulesUseCaseProvider = parkingRulesUseCaseProvider;
  }

  @Override
  public ParkingFinesDialogViewModel get() {
    // Both providers are asked on every call, in constructor order; any sharing of the use case
    // object between view models depends on how its provider is scoped.
    return newInstance(toolsProvider.get(), parkingRulesUseCaseProvider.get());
  }

  public static ParkingFinesDialogViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider) {
    return new ParkingFinesDialogViewModel_Factory(toolsProvider, parkingRulesUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds tools and pruc can build the view model without a
   * factory instance.
   */
  public static ParkingFinesDialogViewModel newInstance(BaseViewModelTools tools,
      ParkingRulesUseCase pruc) {
    return new ParkingFinesDialogViewModel(tools, pruc);
  }
}
