/*
 * Produces VehicleLocationDetailsViewModel objects for Dagger from twelve providers:
 * BaseViewModelTools, the driver and account repositories, the sharing, external-app, location,
 * BLE, status and registration-credentials helpers, a logout notifier, the VehicleInteractor and
 * an alert-dialog helper. create stores the providers, get reads each once and passes the values
 * to newInstance, and newInstance calls the view model's constructor. The view model is not cached
 * here, so each get call yields a new one.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor;

import dagger.internal.Provider;

public final class VehicleLocationDetailsViewModel_Factory implements Provider<VehicleLocationDetailsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SharingHelper> sharingHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * The same VehicleInteractor type that VehicleInteractor_Factory builds from its ten providers.
   * Which object arrives here depends on the binding that supplies this provider.
   */
  private final Provider<VehicleInteractor> vehicleInteractorProvider;

  /**
   * AlertDialogHelper also reaches the fragment through
   * VehicleLocationDetailsFragment_MembersInjector. Whether both receive one object depends on
   * that type's binding scope.
   */
  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Private and reached only through create. The twelve providers are stored as they are, and none
   * is called here.
   */
  private VehicleLocationDetailsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<BleHelper> bleHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sharingHelperProvider = sharingHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.vehicleInteractorProvider = vehicleInteractorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  @Override
  public VehicleLocationDetailsViewModel get() {
    // Reads the twelve providers left to right, in the view model's constructor order. If any
    // provider throws, the exception propagates and no view model is made, and each successful
    // call returns a new view model.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), accountRepositoryProvider.get(), sharingHelperProvider.get(), externalAppHelperProvider.get(), locationHelperProvider.get(), bleHelperProvider.get(), statusHelperProvider.get(), registrationCredentialsHelperProvider.get(), logoutNotifierProvider.get(), vehicleInteractorProvider.get(), alertDialogHelperProvider.get());
  }

  /**
   * Wraps the providers in a new factory on each call. Two factories made from the same providers
   * still produce separate view models.
   */
  public static VehicleLocationDetailsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<BleHelper> bleHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new VehicleLocationDetailsViewModel_Factory(toolsProvider, driverRepositoryProvider, accountRepositoryProvider, sharingHelperProvider, externalAppHelperProvider, locationHelperProvider, bleHelperProvider, statusHelperProvider, registrationCredentialsHelperProvider, logoutNotifierProvider, vehicleInteractorProvider, alertDialogHelperProvider);
  }

  /**
   * Builds the view model from ready objects without the providers. The argument list mirrors the
   * constructor one to one, so adding, removing or reordering a constructor parameter means
   * editing this method, get, create and this factory's constructor together.
   */
  public static VehicleLocationDetailsViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, AccountRepository accountRepository,
      SharingHelper sharingHelper, ExternalAppHelper externalAppHelper,
      LocationHelper locationHelper, BleHelper bleHelper, StatusHelper statusHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper, LogoutNotifier logoutNotifier,
      VehicleInteractor vehicleInteractor, AlertDialogHelper alertDialogHelper) {
    return new VehicleLocationDetailsViewModel(tools, driverRepository, accountRepository, sharingHelper, externalAppHelper, locationHelper, bleHelper, statusHelper, registrationCredentialsHelper, logoutNotifier, vehicleInteractor, alertDialogHelper);
  }
}
