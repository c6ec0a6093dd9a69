/*
 * Builds CheckInHubViewModel instances by holding one Provider per constructor dependency and
 * resolving them on demand. create wraps the six providers, get resolves them all and hands them
 * to newInstance, and newInstance calls the constructor. Among the dependencies are a
 * VehicleConditionReportUseCase and the SavedStateHandle tied to the view model being created.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

import androidx.lifecycle.SavedStateHandle;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class CheckInHubViewModel_Factory implements Provider<CheckInHubViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Yields the use case object the view model receives. VehicleConditionReportUseCase_Factory
   * shows that object is built from a Context and a PersistenceHelper.
   */
  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  /**
   * Under Hilt, the ViewModelComponent supplies the SavedStateHandle that belongs to the view
   * model being created, so each view model gets its own handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CheckInHubViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckInHubViewModel get() {
    // Resolves all six providers on every call and returns a new view model each time. Nothing is
    // cached in this factory.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), persistenceHelperProvider.get(), timeHelperProvider.get(), vehicleConditionReportUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CheckInHubViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckInHubViewModel_Factory(toolsProvider, driverRepositoryProvider, persistenceHelperProvider, timeHelperProvider, vehicleConditionReportUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for already resolved arguments. The order must match the
   * CheckInHubViewModel constructor, which takes the SavedStateHandle last.
   */
  public static CheckInHubViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, PersistenceHelper persistenceHelper, TimeHelper timeHelper,
      VehicleConditionReportUseCase vehicleConditionReportUseCase,
      SavedStateHandle savedStateHandle) {
    return new CheckInHubViewModel(tools, driverRepository, persistenceHelper, timeHelper, vehicleConditionReportUseCase, savedStateHandle);
  }
}
