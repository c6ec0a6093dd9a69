/*
 * Builds CleanCarHubViewModel instances for Dagger. Each get() resolves the base tools, a
 * CleanCarHubUseCase and a VehicleConditionReportUseCase, then passes them to newInstance, which
 * calls the constructor. The use-case provider can be backed by CleanCarHubUseCase_Factory, so one
 * view model request may build a new use case as well.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class CleanCarHubViewModel_Factory implements Provider<CleanCarHubViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CleanCarHubUseCase> useCaseProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  private CleanCarHubViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CleanCarHubUseCase> useCaseProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.useCaseProvider = useCaseProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
  }

  /**
   * Each call asks all three providers again and returns a new view model; keeping that instance
   * for later requests is left to the caller.
   */
  @Override
  public CleanCarHubViewModel get() {
    return newInstance(toolsProvider.get(), useCaseProvider.get(), vehicleConditionReportUseCaseProvider.get());
  }

  public static CleanCarHubViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<CleanCarHubUseCase> useCaseProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    return new CleanCarHubViewModel_Factory(toolsProvider, useCaseProvider, vehicleConditionReportUseCaseProvider);
  }

  /**
   * Static, so a caller holding the three dependencies can build the view model without a factory;
   * argument order must match the constructor.
   */
  public static CleanCarHubViewModel newInstance(BaseViewModelTools tools,
      CleanCarHubUseCase cleanCarHubUseCase,
      VehicleConditionReportUseCase vehicleConditionReportUseCase) {
    return new CleanCarHubViewModel(tools, cleanCarHubUseCase, vehicleConditionReportUseCase);
  }
}
