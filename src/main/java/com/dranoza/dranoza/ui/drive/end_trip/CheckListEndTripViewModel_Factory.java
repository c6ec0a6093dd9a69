/*
 * Builds CheckListEndTripViewModel instances from six dependency providers. create wraps the
 * providers once. Each get call then pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor. Code that already holds the six values
 * can call newInstance directly and bypass the providers.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.EndTripFactory;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class CheckListEndTripViewModel_Factory implements Provider<CheckListEndTripViewModel> {
  // Held as providers so that each get call resolves its dependencies when a view model is built,
  // not when the factory is created.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider;

  private final Provider<EndTripFactory> endTripFactoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // Private, so create is the only way to build a factory.
  private CheckListEndTripViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider,
      Provider<EndTripFactory> endTripFactoryProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.parkingRulesUseCaseProvider = parkingRulesUseCaseProvider;
    this.endTripFactoryProvider = endTripFactoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  @Override
  public CheckListEndTripViewModel get() {
    // Providers are queried left to right in constructor-argument order. A get that throws aborts
    // creation before the constructor runs.
    return newInstance(toolsProvider.get(), parkingRulesUseCaseProvider.get(), endTripFactoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), alertDialogHelperProvider.get());
  }

  public static CheckListEndTripViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider,
      Provider<EndTripFactory> endTripFactoryProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new CheckListEndTripViewModel_Factory(toolsProvider, parkingRulesUseCaseProvider, endTripFactoryProvider, formatHelperProvider, timeHelperProvider, alertDialogHelperProvider);
  }

  // The argument order must match the CheckListEndTripViewModel constructor exactly, because get
  // forwards its values by position.
  public static CheckListEndTripViewModel newInstance(BaseViewModelTools tools,
      ParkingRulesUseCase parkingRulesUseCase, EndTripFactory endTripFactory,
      FormatHelper formatHelper, TimeHelper timeHelper, AlertDialogHelper alertDialogHelper) {
    return new CheckListEndTripViewModel(tools, parkingRulesUseCase, endTripFactory, formatHelper, timeHelper, alertDialogHelper);
  }
}
