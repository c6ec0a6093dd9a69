/*
 * Builds ChangeCarOrCancelTripViewModel objects for Dagger from three providers: view-model tools,
 * the car lookup use case for the current trip, and a car-finding use case. create wraps the
 * providers. Each get call resolves all three and hands them to newInstance. Every call therefore
 * yields a new ViewModel, and sharing of dependencies follows the providers' own scopes.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip;

import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;

import dagger.internal.Provider;

public final class ChangeCarOrCancelTripViewModel_Factory implements Provider<ChangeCarOrCancelTripViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;

  private final Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider;

  /**
   * Private so that wiring always goes through create.
   */
  private ChangeCarOrCancelTripViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.cantFindCarDataWithDriverAndCurrentTripUseCaseProvider = cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;
    this.cantFindCarDataUseCaseProvider = cantFindCarDataUseCaseProvider;
  }

  @Override
  public ChangeCarOrCancelTripViewModel get() {
    // Resolution follows the constructor's parameter order. Swapping the two use-case providers
    // would not compile, because their types differ.
    return newInstance(toolsProvider.get(), cantFindCarDataWithDriverAndCurrentTripUseCaseProvider.get(), cantFindCarDataUseCaseProvider.get());
  }

  public static ChangeCarOrCancelTripViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider) {
    return new ChangeCarOrCancelTripViewModel_Factory(toolsProvider, cantFindCarDataWithDriverAndCurrentTripUseCaseProvider, cantFindCarDataUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency. get uses it too.
   */
  public static ChangeCarOrCancelTripViewModel newInstance(BaseViewModelTools tools,
      CantFindCarDataWithDriverAndCurrentTripUseCase cantFindCarDataWithDriverAndCurrentTripUseCase,
      CantFindCarUseCase cantFindCarDataUseCase) {
    return new ChangeCarOrCancelTripViewModel(tools, cantFindCarDataWithDriverAndCurrentTripUseCase, cantFindCarDataUseCase);
  }
}
