/*
 * Builds ReportRatingViewModel instances from five providers. create stores the providers. get
 * pulls one value from each and passes them, in constructor order, to newInstance, which calls the
 * view model's constructor. newInstance is static, so a view model can also be built from ready
 * values with no providers at all.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating;

import androidx.lifecycle.SavedStateHandle;

import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class ReportRatingViewModel_Factory implements Provider<ReportRatingViewModel> {
  /**
   * Each field supplies one constructor argument. Their order here matches the parameter order of
   * newInstance.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  /**
   * Supplies the saved-state handle belonging to the specific view model being created, so it is
   * read fresh on every get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so the only way to obtain a factory is create.
   */
  private ReportRatingViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.toolsProvider = toolsProvider;
    this.reportRatingMetaDataRepositoryProvider = reportRatingMetaDataRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportRatingViewModel get() {
    // Every call reads each provider exactly once and returns a new view model. Arguments are
    // matched by position, so reordering them here would pass the wrong value or fail to compile.
    return newInstance(toolsProvider.get(), reportRatingMetaDataRepositoryProvider.get(), savedReservationHelperProvider.get(), vehicleConditionReportUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the five providers without calling any of them; nothing is fetched until get runs.
   */
  public static ReportRatingViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReportRatingMetaDataRepository> reportRatingMetaDataRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportRatingViewModel_Factory(toolsProvider, reportRatingMetaDataRepositoryProvider, savedReservationHelperProvider, vehicleConditionReportUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The only place that calls the ReportRatingViewModel constructor. A change to that constructor
   * needs matching changes here, in get, and in the provider fields.
   */
  public static ReportRatingViewModel newInstance(BaseViewModelTools tools,
      ReportRatingMetaDataRepository reportRatingMetaDataRepository,
      SavedReservationHelper savedReservationHelper,
      VehicleConditionReportUseCase vehicleConditionReportUseCase,
      SavedStateHandle savedStateHandle) {
    return new ReportRatingViewModel(tools, reportRatingMetaDataRepository, savedReservationHelper, vehicleConditionReportUseCase, savedStateHandle);
  }
}
