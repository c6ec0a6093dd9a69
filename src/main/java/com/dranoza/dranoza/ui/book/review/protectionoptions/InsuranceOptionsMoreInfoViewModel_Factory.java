/*
 * Dagger factory for InsuranceOptionsMoreInfoViewModel. create keeps four providers: view model
 * tools, the account repository, the insurance rates repository and an
 * InsuranceOptionsViewStateConverter. get() resolves them in that order and hands them by position
 * to newInstance, which calls the view model constructor. Keep the parameter order of create, the
 * constructor and newInstance identical.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter;

import dagger.internal.Provider;

public final class InsuranceOptionsMoreInfoViewModel_Factory implements Provider<InsuranceOptionsMoreInfoViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  /**
   * The converter comes from the ui.book package and, like the others, is resolved only inside
   * get().
   */
  private final Provider<InsuranceOptionsViewStateConverter> converterProvider;

  private InsuranceOptionsMoreInfoViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> converterProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public InsuranceOptionsMoreInfoViewModel get() {
    // Every call resolves all four providers afresh and builds a new view model; this factory
    // keeps no instance.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), insuranceRatesRepositoryProvider.get(), converterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved or constructed here.
   */
  public static InsuranceOptionsMoreInfoViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> converterProvider) {
    return new InsuranceOptionsMoreInfoViewModel_Factory(toolsProvider, accountRepositoryProvider, insuranceRatesRepositoryProvider, converterProvider);
  }

  /**
   * Builds the view model from ready dependencies without touching any provider.
   */
  public static InsuranceOptionsMoreInfoViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, InsuranceRatesRepository insuranceRatesRepository,
      InsuranceOptionsViewStateConverter converter) {
    return new InsuranceOptionsMoreInfoViewModel(tools, accountRepository, insuranceRatesRepository, converter);
  }
}
