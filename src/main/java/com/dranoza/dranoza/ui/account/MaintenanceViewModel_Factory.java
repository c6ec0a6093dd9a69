/*
 * Builds MaintenanceViewModel instances from four dependency providers. create stores the
 * providers. get resolves each one at call time and passes the results to newInstance, which calls
 * the constructor, so every get yields a new view model. Argument order at each step matches the
 * constructor: tools, configuration helper, saved-reservation helper, driver repository.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class MaintenanceViewModel_Factory implements Provider<MaintenanceViewModel> {
  /**
   * The factory holds providers rather than resolved values, so each dependency's lifetime stays
   * with whoever supplies it.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private MaintenanceViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // Each call resolves all four providers afresh. A provider that throws stops construction
    // before any view model exists.
    return newInstance(toolsProvider.get(), applicationConfigurationHelperProvider.get(), savedReservationHelperProvider.get(), driverRepositoryProvider.get());
  }

  public static MaintenanceViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new MaintenanceViewModel_Factory(toolsProvider, applicationConfigurationHelperProvider, savedReservationHelperProvider, driverRepositoryProvider);
  }

  /**
   * A static path that bypasses the providers, for callers that already hold all four
   * dependencies; keep its parameter order in step with the constructor.
   */
  public static MaintenanceViewModel newInstance(BaseViewModelTools tools,
      ApplicationConfigurationHelper applicationConfigurationHelper,
      SavedReservationHelper savedReservationHelper, DriverRepository driverRepository) {
    return new MaintenanceViewModel(tools, applicationConfigurationHelper, savedReservationHelper, driverRepository);
  }
}
