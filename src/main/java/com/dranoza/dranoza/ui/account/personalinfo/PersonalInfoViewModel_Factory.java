/*
 * Builds PersonalInfoViewModel objects for Dagger. One Provider is stored per constructor
 * argument. get() reads all seven providers and passes the values to newInstance, which calls the
 * constructor. create wraps providers in a new factory, and newInstance lets a caller that already
 * holds the dependencies build the view model without providers. Unlike the other view models
 * here, the tools argument comes last.
 */
package com.dranoza.dranoza.ui.account.personalinfo;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class PersonalInfoViewModel_Factory implements Provider<PersonalInfoViewModel> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FragmentClosedNotifier> notifierProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Private, so factories come only from create; the seven providers are kept as given, without
   * null checks.
   */
  private PersonalInfoViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<FragmentClosedNotifier> notifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.notifierProvider = notifierProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Each get() call queries every provider again in constructor order, from driver repository to
    // tools, so the result is a new view model per call; whether its dependencies are shared
    // depends on how each is bound.
    return newInstance(driverRepositoryProvider.get(), accountRepositoryProvider.get(), timeHelperProvider.get(), notifierProvider.get(), formatHelperProvider.get(), alertDialogHelperProvider.get(), toolsProvider.get());
  }

  /**
   * Static entry point used where a factory is needed; it only stores the providers and reads none
   * of them.
   */
  public static PersonalInfoViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<FragmentClosedNotifier> notifierProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<BaseViewModelTools> toolsProvider) {
    return new PersonalInfoViewModel_Factory(driverRepositoryProvider, accountRepositoryProvider, timeHelperProvider, notifierProvider, formatHelperProvider, alertDialogHelperProvider, toolsProvider);
  }

  /**
   * Parameters are passed by position, so their order must match the PersonalInfoViewModel
   * constructor.
   */
  public static PersonalInfoViewModel newInstance(DriverRepository driverRepository,
      AccountRepository accountRepository, TimeHelper timeHelper,
      FragmentClosedNotifier notifier, FormatHelper formatHelper,
      AlertDialogHelper alertDialogHelper, BaseViewModelTools tools) {
    return new PersonalInfoViewModel(driverRepository, accountRepository, timeHelper, notifier, formatHelper, alertDialogHelper, tools);
  }
}
