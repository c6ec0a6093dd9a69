/*
 * Builds NotificationPromptViewModel instances that need a caller-supplied source string besides
 * seven injected dependencies. get(source) resolves every provider at call time and passes source
 * first, then the dependencies, to newInstance. newInstance calls the constructor.
 * NotificationPromptViewModel_Factory_Impl wraps this class to serve the view model's Factory
 * interface.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository;
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * Does not implement Provider: there is no no-argument get, because a view model cannot be built
 * without source.
 */
public final class NotificationPromptViewModel_Factory {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Typed as NotificationSettingsRepository. It feeds the constructor parameter named
   * pushSettingsRepository.
   */
  private final Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private NotificationPromptViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.currentUserFlagsRepositoryProvider = currentUserFlagsRepositoryProvider;
  }

  /**
   * source passes through unchanged, with no null or empty check here. Each call resolves all
   * seven providers again and returns a new view model.
   */
  public NotificationPromptViewModel get(String source) {
    return newInstance(source, toolsProvider.get(), accountRepositoryProvider.get(), notificationHelperProvider.get(), pushSettingsRepositoryProvider.get(), loggingHelperProvider.get(), rxSchedulerFactoryProvider.get(), currentUserFlagsRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static NotificationPromptViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<NotificationSettingsRepository> pushSettingsRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CurrentUserFlagsRepository> currentUserFlagsRepositoryProvider) {
    return new NotificationPromptViewModel_Factory(toolsProvider, accountRepositoryProvider, notificationHelperProvider, pushSettingsRepositoryProvider, loggingHelperProvider, rxSchedulerFactoryProvider, currentUserFlagsRepositoryProvider);
  }

  /**
   * Parameter order is source, tools, account repository, notification helper, settings
   * repository, logging helper, scheduler factory, user-flags repository. It must follow the
   * constructor's signature whenever that changes.
   */
  public static NotificationPromptViewModel newInstance(String source, BaseViewModelTools tools,
      AccountRepository accountRepository, NotificationHelper notificationHelper,
      NotificationSettingsRepository pushSettingsRepository, LoggingHelper loggingHelper,
      RxSchedulerFactory rxSchedulerFactory, CurrentUserFlagsRepository currentUserFlagsRepository) {
    return new NotificationPromptViewModel(source, tools, accountRepository, notificationHelper, pushSettingsRepository, loggingHelper, rxSchedulerFactory, currentUserFlagsRepository);
  }
}
