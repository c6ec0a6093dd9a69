/*
 * Builds a DrivingCreditViewModel from six providers. get() resolves each provider and hands the
 * values to newInstance, which calls the constructor. create() only stores the providers, so no
 * dependency is resolved until get() runs. Every get() call constructs a new view model.
 */
package com.dranoza.dranoza.ui.account.credits;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DrivingCreditViewModel_Factory implements Provider<DrivingCreditViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  // Stores the providers only; a null one is not caught here and fails on the first get().
  private DrivingCreditViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  // Resolves providers in the constructor's parameter order: tools, then the account, driver and
  // driving-credit repositories, then the format and time helpers.
  @Override
  public DrivingCreditViewModel get() {
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), drivingCreditRepositoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get());
  }

  // Only way to obtain the factory from outside, since the constructor is private.
  public static DrivingCreditViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    return new DrivingCreditViewModel_Factory(toolsProvider, accountRepositoryProvider, driverRepositoryProvider, drivingCreditRepositoryProvider, formatHelperProvider, timeHelperProvider);
  }

  // Builds the view model from values that are already resolved, skipping the providers, and
  // returns a new instance on every call.
  public static DrivingCreditViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DriverRepository driverRepository,
      DrivingCreditRepository drivingCreditRepository, FormatHelper formatHelper,
      TimeHelper timeHelper) {
    return new DrivingCreditViewModel(tools, accountRepository, driverRepository, drivingCreditRepository, formatHelper, timeHelper);
  }
}
