/*
 * Builds PermissionsSoftPromptViewModel instances from five dependency providers. create captures
 * the providers once. Each get call then fetches one value from every provider and hands them to
 * newInstance, which calls the view model constructor. newInstance is static and public, so a
 * caller holding ready values can build the view model without going through the providers.
 */
package com.dranoza.dranoza.ui.shared.permissions;

import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker;

import dagger.internal.Provider;

public final class PermissionsSoftPromptViewModel_Factory implements Provider<PermissionsSoftPromptViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider;

  /**
   * Private so that create is the only way to obtain a factory.
   */
  private PermissionsSoftPromptViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<BleHelper> bleHelperProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider) {
    this.toolsProvider = toolsProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.driveScreenPermissionsTrackerProvider = driveScreenPermissionsTrackerProvider;
  }

  @Override
  public PermissionsSoftPromptViewModel get() {
    // Each call runs the constructor through newInstance, so every get returns a new view model
    // object. The arguments must keep the constructor's parameter order: tools, build config
    // adapter, BLE helper, location helper, drive screen permissions tracker.
    return newInstance(toolsProvider.get(), buildConfigAdapterProvider.get(), bleHelperProvider.get(), locationHelperProvider.get(), driveScreenPermissionsTrackerProvider.get());
  }

  public static PermissionsSoftPromptViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<BleHelper> bleHelperProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider) {
    return new PermissionsSoftPromptViewModel_Factory(toolsProvider, buildConfigAdapterProvider, bleHelperProvider, locationHelperProvider, driveScreenPermissionsTrackerProvider);
  }

  public static PermissionsSoftPromptViewModel newInstance(BaseViewModelTools tools,
      BuildConfigAdapter buildConfigAdapter, BleHelper bleHelper, LocationHelper locationHelper,
      DriveScreenPermissionsTracker driveScreenPermissionsTracker) {
    // Any change to the view model's constructor signature must be mirrored here and in the
    // provider fields above.
    return new PermissionsSoftPromptViewModel(tools, buildConfigAdapter, bleHelper, locationHelper, driveScreenPermissionsTracker);
  }
}
