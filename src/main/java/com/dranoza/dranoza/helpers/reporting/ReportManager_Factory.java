/*
 * Supplies ReportManager objects to Dagger. The create method keeps providers for the time helper,
 * reporting repository, coroutine dispatcher factory and vehicle-condition report use case. The
 * get method resolves each provider and forwards the results through newInstance to the
 * ReportManager constructor.
 */
package com.dranoza.dranoza.helpers.reporting;

import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.reporting.ReportingRepository;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class ReportManager_Factory implements Provider<ReportManager> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReportingRepository> reportingRepositoryProvider;

  private final Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider;

  private final Provider<VehicleConditionReportUseCase> useCaseProvider;

  /**
   * Reachable only through create; stores the four providers without calling them.
   */
  private ReportManager_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<ReportingRepository> reportingRepositoryProvider,
      Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider,
      Provider<VehicleConditionReportUseCase> useCaseProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.reportingRepositoryProvider = reportingRepositoryProvider;
    this.coroutineDispatcherFactoryProvider = coroutineDispatcherFactoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReportManager get() {
    // Every call asks all four providers for a value, in the order listed, and builds a new
    // ReportManager. Whether those values are shared between managers depends on what each
    // provider returns. If any provider throws, no manager is built.
    return newInstance(timeHelperProvider.get(), reportingRepositoryProvider.get(), coroutineDispatcherFactoryProvider.get(), useCaseProvider.get());
  }

  public static ReportManager_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<ReportingRepository> reportingRepositoryProvider,
      Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider,
      Provider<VehicleConditionReportUseCase> useCaseProvider) {
    return new ReportManager_Factory(timeHelperProvider, reportingRepositoryProvider, coroutineDispatcherFactoryProvider, useCaseProvider);
  }

  /**
   * Direct construction path that takes resolved dependencies in the same order get passes them.
   */
  public static ReportManager newInstance(TimeHelper timeHelper,
      ReportingRepository reportingRepository,
      CoroutineDispatcherFactory coroutineDispatcherFactory,
      VehicleConditionReportUseCase useCase) {
    return new ReportManager(timeHelper, reportingRepository, coroutineDispatcherFactory, useCase);
  }
}
