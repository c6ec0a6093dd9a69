/*
 * Builds PrivacyAndLegalViewModel instances for Dagger from five dependencies: view-model tools,
 * an Rx scheduler factory, a logging helper, a driver repository and an account repository. The
 * factory holds one Provider per dependency. These are set only through the static create method,
 * since the constructor is private. Each get call pulls a value from every provider, in the
 * ViewModel constructor's parameter order, and passes them to newInstance, which calls that
 * constructor.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class PrivacyAndLegalViewModel_Factory implements Provider<PrivacyAndLegalViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  private PrivacyAndLegalViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PrivacyAndLegalViewModel get() {
    // All five providers are read on every call, so whether separate ViewModels share a scheduler
    // factory, helper or repository depends on how each of these is scoped where it is bound.
    return newInstance(toolsProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), driverRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static PrivacyAndLegalViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PrivacyAndLegalViewModel_Factory(toolsProvider, rxSchedulerFactoryProvider, loggingHelperProvider, driverRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from five ready dependencies, without going through any
   * provider.
   */
  public static PrivacyAndLegalViewModel newInstance(BaseViewModelTools tools,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      DriverRepository driverRepository, AccountRepository accountRepository) {
    return new PrivacyAndLegalViewModel(tools, rxSchedulerFactory, loggingHelper, driverRepository, accountRepository);
  }
}
