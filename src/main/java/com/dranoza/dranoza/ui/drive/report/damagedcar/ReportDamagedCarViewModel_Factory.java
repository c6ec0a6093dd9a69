/*
 * Builds ReportDamagedCarViewModel instances from five dependency providers. create stores the
 * providers, and get resolves each one and passes the results to newInstance. newInstance then
 * calls the view model constructor with them in a fixed order. Each call to get yields a new view
 * model, since nothing is cached in this class.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.ReportRequestRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ReportDamagedCarViewModel_Factory implements Provider<ReportDamagedCarViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ReportRequestRepository> reportRequestRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Private and assignment-only, so instances come from create and no provider is called until
   * get.
   */
  private ReportDamagedCarViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.reportRequestRepositoryProvider = reportRequestRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public ReportDamagedCarViewModel get() {
    // Providers are resolved left to right. If one throws, the later ones are not called and no
    // view model is built.
    return newInstance(toolsProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), reportRequestRepositoryProvider.get(), driverRepositoryProvider.get());
  }

  public static ReportDamagedCarViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ReportRequestRepository> reportRequestRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new ReportDamagedCarViewModel_Factory(toolsProvider, rxSchedulerFactoryProvider, loggingHelperProvider, reportRequestRepositoryProvider, driverRepositoryProvider);
  }

  /**
   * Forwards already resolved dependencies unchanged, with no null checks, so a null argument
   * reaches the view model constructor as is.
   */
  public static ReportDamagedCarViewModel newInstance(BaseViewModelTools tools,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      ReportRequestRepository reportRequestRepository, DriverRepository driverRepository) {
    return new ReportDamagedCarViewModel(tools, rxSchedulerFactory, loggingHelper, reportRequestRepository, driverRepository);
  }
}
