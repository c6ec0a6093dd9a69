/*
 * Builds DirtyCarHubViewModel instances from seven providers covering view-model tools, two
 * repositories, scheduling, logging, saved reservations and the condition-report use case. get
 * resolves every provider afresh and passes the values to newInstance, which calls the view-model
 * constructor with the same argument order. create is the static way to wrap a set of providers in
 * a factory, and the private constructor only stores them. Because get calls each provider on
 * every invocation, each new view model receives whatever those providers hand out at that moment.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class DirtyCarHubViewModel_Factory implements Provider<DirtyCarHubViewModel> {
  /**
   * Providers are held rather than resolved values, so no dependency is created until get is
   * called.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  /**
   * Private, so factories come only through create; it stores the seven providers without calling
   * them.
   */
  private DirtyCarHubViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.reportRatingMetaDataRepositoryProvider = reportRatingMetaDataRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
  }

  @Override
  public DirtyCarHubViewModel get() {
    // Provider order here must match newInstance's parameter order, which in turn matches the
    // view-model constructor; one call resolves all seven providers.
    return newInstance(toolsProvider.get(), reportRatingMetaDataRepositoryProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), driverRepositoryProvider.get(), savedReservationHelperProvider.get(), vehicleConditionReportUseCaseProvider.get());
  }

  /**
   * Static builder for the factory; it wraps the given providers without validating them.
   */
  public static DirtyCarHubViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    return new DirtyCarHubViewModel_Factory(toolsProvider, reportRatingMetaDataRepositoryProvider, rxSchedulerFactoryProvider, loggingHelperProvider, driverRepositoryProvider, savedReservationHelperProvider, vehicleConditionReportUseCaseProvider);
  }

  /**
   * Usable without providers when the seven dependencies are already at hand; it adds nothing
   * beyond the constructor call.
   */
  public static DirtyCarHubViewModel newInstance(BaseViewModelTools tools,
      ReportRatingMetaDataRepository reportRatingMetaDataRepository,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      DriverRepository driverRepository, SavedReservationHelper savedReservationHelper,
      VehicleConditionReportUseCase vehicleConditionReportUseCase) {
    return new DirtyCarHubViewModel(tools, reportRatingMetaDataRepository, rxSchedulerFactory, loggingHelper, driverRepository, savedReservationHelper, vehicleConditionReportUseCase);
  }
}
