/*
 * Builds NotificationSettingsViewModel instances from seven dependency providers. create stores
 * the providers. get resolves each at call time and hands the results to newInstance, which calls
 * the constructor. Every get therefore returns a new view model built from whatever the providers
 * supply at that moment. The static newInstance also lets callers build one directly from resolved
 * values.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * Implements Provider, so it can stand wherever a no-argument provider of this view model is
 * expected.
 */
public final class NotificationSettingsViewModel_Factory implements Provider<NotificationSettingsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Typed as NotificationSettingsRepository. It feeds the constructor parameter named
   * pushSettingsRepository.
   */
  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private NotificationSettingsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Argument order here is tools, account repository, settings repository, scheduler factory,
    // logging helper, notification helper, driver repository. It differs from
    // NotificationPromptViewModel_Factory's order, so match each constructor separately. A
    // provider that throws stops construction.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), pushSettingsRepositoryProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), notificationHelperProvider.get(), driverRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(toolsProvider, accountRepositoryProvider, pushSettingsRepositoryProvider, rxSchedulerFactoryProvider, loggingHelperProvider, notificationHelperProvider, driverRepositoryProvider);
  }

  /**
   * Bypasses the providers. Its parameter order must stay identical to the constructor's.
   */
  public static NotificationSettingsViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository,
      NotificationSettingsRepository pushSettingsRepository,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      NotificationHelper notificationHelper, DriverRepository driverRepository) {
    return new NotificationSettingsViewModel(tools, accountRepository, pushSettingsRepository, rxSchedulerFactory, loggingHelper, notificationHelper, driverRepository);
  }
}
