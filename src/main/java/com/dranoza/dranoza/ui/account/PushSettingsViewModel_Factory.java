/*
 * Dagger factory that builds a PushSettingsViewModel from six dependencies. It holds one provider
 * per dependency. get resolves all six in constructor order and passes them to newInstance, which
 * calls the view model constructor directly. Each get call builds a new view model, while whether
 * the dependencies are shared depends on how each provider is bound.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.PushSettingsRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsViewModel_Factory implements Factory<PushSettingsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PushSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public PushSettingsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  /**
   * Arguments must keep the constructor's order: tools, account repository, push settings
   * repository, scheduler factory, logging helper, then driver repository. Swapping two of the
   * same type would compile but wire them wrongly.
   */
  @Override
  public PushSettingsViewModel get() {
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), pushSettingsRepositoryProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), driverRepositoryProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; each call makes a new factory.
   */
  public static PushSettingsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new PushSettingsViewModel_Factory(toolsProvider, accountRepositoryProvider, pushSettingsRepositoryProvider, rxSchedulerFactoryProvider, loggingHelperProvider, driverRepositoryProvider);
  }

  /**
   * Lets callers that already hold the values build a view model without going through providers.
   */
  public static PushSettingsViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, PushSettingsRepository pushSettingsRepository,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      DriverRepository driverRepository) {
    return new PushSettingsViewModel(tools, accountRepository, pushSettingsRepository, rxSchedulerFactory, loggingHelper, driverRepository);
  }
}
