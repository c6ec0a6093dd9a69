/*
 * Builds ReportDirtyCarViewModel instances from eight stored providers. create stores the
 * providers. Each get() call takes one value from every provider in constructor order and passes
 * them to newInstance, which calls the view-model constructor. newInstance can also be called
 * directly with dependencies already in hand, skipping the providers entirely. Nothing is cached,
 * so every get() returns a different view model object.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

import com.dranoza.dranoza.api.repositories.DirtyCarCategoriesRepository;
import com.dranoza.dranoza.api.repositories.DirtyCarRatingRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class ReportDirtyCarViewModel_Factory implements Provider<ReportDirtyCarViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DirtyCarCategoriesRepository> dirtyCarCategoriesRepositoryProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<DirtyCarRatingRepository> dirtyCarRatingRepositoryProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  /**
   * Private, so construction goes through create.
   */
  private ReportDirtyCarViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DirtyCarCategoriesRepository> dirtyCarCategoriesRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DirtyCarRatingRepository> dirtyCarRatingRepositoryProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.dirtyCarCategoriesRepositoryProvider = dirtyCarCategoriesRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.dirtyCarRatingRepositoryProvider = dirtyCarRatingRepositoryProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
  }

  /**
   * Java evaluates the eight get() calls left to right. If any provider throws, the providers
   * after it are not called and no view model is built.
   */
  @Override
  public ReportDirtyCarViewModel get() {
    return newInstance(toolsProvider.get(), dirtyCarCategoriesRepositoryProvider.get(), rxSchedulerFactoryProvider.get(), loggingHelperProvider.get(), driverRepositoryProvider.get(), savedReservationHelperProvider.get(), dirtyCarRatingRepositoryProvider.get(), vehicleConditionReportUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get() is called.
   */
  public static ReportDirtyCarViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DirtyCarCategoriesRepository> dirtyCarCategoriesRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DirtyCarRatingRepository> dirtyCarRatingRepositoryProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider) {
    return new ReportDirtyCarViewModel_Factory(toolsProvider, dirtyCarCategoriesRepositoryProvider, rxSchedulerFactoryProvider, loggingHelperProvider, driverRepositoryProvider, savedReservationHelperProvider, dirtyCarRatingRepositoryProvider, vehicleConditionReportUseCaseProvider);
  }

  /**
   * The parameter order matches the ReportDirtyCarViewModel constructor, from tools first to
   * vehicleConditionReportUseCase last, and each call constructs a fresh instance.
   */
  public static ReportDirtyCarViewModel newInstance(BaseViewModelTools tools,
      DirtyCarCategoriesRepository dirtyCarCategoriesRepository,
      RxSchedulerFactory rxSchedulerFactory, LoggingHelper loggingHelper,
      DriverRepository driverRepository, SavedReservationHelper savedReservationHelper,
      DirtyCarRatingRepository dirtyCarRatingRepository,
      VehicleConditionReportUseCase vehicleConditionReportUseCase) {
    return new ReportDirtyCarViewModel(tools, dirtyCarCategoriesRepository, rxSchedulerFactory, loggingHelper, driverRepository, savedReservationHelper, dirtyCarRatingRepository, vehicleConditionReportUseCase);
  }
}
