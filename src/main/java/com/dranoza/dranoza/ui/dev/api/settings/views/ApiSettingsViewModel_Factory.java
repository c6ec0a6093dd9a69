/*
 * Dagger factory for ApiSettingsViewModel. create captures five providers: view-model tools, the
 * API settings repository, the view-state converter, and the driver and reservation repositories.
 * get resolves all five and passes them to newInstance, which calls the view model's constructor.
 * Nothing is cached here, so each get builds a new view model.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;

import dagger.internal.Provider;

public final class ApiSettingsViewModel_Factory implements Provider<ApiSettingsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<ApiSettingsViewStateConverter> converterProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  /**
   * The constructor is private, so the factory is obtained only through create.
   */
  private ApiSettingsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<ApiSettingsViewStateConverter> converterProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.converterProvider = converterProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public ApiSettingsViewModel get() {
    // All five providers are resolved on each call, in constructor order. If any provider's get
    // throws, the exception propagates and no view model is built.
    return newInstance(toolsProvider.get(), apiSettingsRepositoryProvider.get(), converterProvider.get(), driverRepositoryProvider.get(), reservationRepositoryProvider.get());
  }

  public static ApiSettingsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<ApiSettingsViewStateConverter> converterProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new ApiSettingsViewModel_Factory(toolsProvider, apiSettingsRepositoryProvider, converterProvider, driverRepositoryProvider, reservationRepositoryProvider);
  }

  /**
   * Lets callers supply ready-made dependencies without providers. The argument order must match
   * the ApiSettingsViewModel constructor.
   */
  public static ApiSettingsViewModel newInstance(BaseViewModelTools tools,
      ApiSettingsRepository apiSettingsRepository, ApiSettingsViewStateConverter converter,
      DriverRepository driverRepository, ReservationRepository reservationRepository) {
    return new ApiSettingsViewModel(tools, apiSettingsRepository, converter, driverRepository, reservationRepository);
  }
}
