/*
 * Creates LocationsViewModel objects for dependency injection from seven providers. get reads each
 * provider once per call and hands the seven values to newInstance, which calls the constructor
 * with the tools first and the alert dialog helper last. create is the only way to build the
 * factory, while newInstance lets a caller that already holds the seven values skip the providers.
 * Every get call constructs a new view model. LocationsViewModel_HiltModules binds that class into
 * the view model map keyed by its class.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LocationSearchUseCase;
import com.dranoza.dranoza.helpers.PlacesHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;

import dagger.internal.Provider;

public final class LocationsViewModel_Factory implements Provider<LocationsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<SearchedLocationKeeper> searchedLocationKeeperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<LocationSearchUseCase> locationSearchUseCaseProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Stores the seven providers unchecked. The parameter order here, in create and in newInstance's
   * argument list is the same, running from the tools to the alert dialog helper.
   */
  private LocationsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationSearchUseCase> locationSearchUseCaseProvider,
      Provider<PlacesHelper> placesHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationSearchUseCaseProvider = locationSearchUseCaseProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Java evaluates the arguments left to right. If one provider throws, the earlier ones have
    // already been called and no view model is built.
    return newInstance(toolsProvider.get(), searchedLocationKeeperProvider.get(), locationHelperProvider.get(), permissionsHelperProvider.get(), locationSearchUseCaseProvider.get(), placesHelperProvider.get(), alertDialogHelperProvider.get());
  }

  public static LocationsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationSearchUseCase> locationSearchUseCaseProvider,
      Provider<PlacesHelper> placesHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new LocationsViewModel_Factory(toolsProvider, searchedLocationKeeperProvider, locationHelperProvider, permissionsHelperProvider, locationSearchUseCaseProvider, placesHelperProvider, alertDialogHelperProvider);
  }

  /**
   * Passes the values unchanged, including any null, straight to the constructor.
   */
  public static LocationsViewModel newInstance(BaseViewModelTools tools,
      SearchedLocationKeeper searchedLocationKeeper, LocationHelper locationHelper,
      PermissionsHelper permissionsHelper, LocationSearchUseCase locationSearchUseCase,
      PlacesHelper placesHelper, AlertDialogHelper alertDialogHelper) {
    return new LocationsViewModel(tools, searchedLocationKeeper, locationHelper, permissionsHelper, locationSearchUseCase, placesHelper, alertDialogHelper);
  }
}
