/*
 * Dagger factory for ALIConfirmationDialogViewModel. create stores providers for the view model
 * tools, a RateHelper and the insurance rates repository. Each get() resolves all three in that
 * order and passes them to newInstance, which calls the constructor directly.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ALIConfirmationDialogViewModel_Factory implements Provider<ALIConfirmationDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RateHelper> rateHelperProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  private ALIConfirmationDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RateHelper> rateHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.rateHelperProvider = rateHelperProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
  }

  @Override
  public ALIConfirmationDialogViewModel get() {
    // A new view model is constructed on every call; none is cached here.
    return newInstance(toolsProvider.get(), rateHelperProvider.get(), insuranceRatesRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static ALIConfirmationDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<RateHelper> rateHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider) {
    return new ALIConfirmationDialogViewModel_Factory(toolsProvider, rateHelperProvider, insuranceRatesRepositoryProvider);
  }

  /**
   * Usable with ready instances, bypassing the providers entirely.
   */
  public static ALIConfirmationDialogViewModel newInstance(BaseViewModelTools tools,
      RateHelper rateHelper, InsuranceRatesRepository insuranceRatesRepository) {
    return new ALIConfirmationDialogViewModel(tools, rateHelper, insuranceRatesRepository);
  }
}
