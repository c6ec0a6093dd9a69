/*
 * Fills the injected fields of a VehicleLocationDetailsFragment for Dagger. create stores seven
 * providers, and injectMembers then reads one value from each and writes it into the fragment. The
 * first four go to BaseFragment_MembersInjector, the next two to BaseVmFragment_MembersInjector,
 * and the last is set here through injectZendeskWrapper. Fields inherited from the base classes
 * are filled before the fragment's own, so all inherited dependencies are present by the time the
 * last field is set.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VehicleLocationDetailsFragment_MembersInjector implements MembersInjector<VehicleLocationDetailsFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  /**
   * Keeps the providers without reading them. Values are fetched on every injectMembers call, not
   * once here.
   */
  private VehicleLocationDetailsFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers, and the static
   * helpers are reached by class name.
   */
  public static MembersInjector<VehicleLocationDetailsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    return new VehicleLocationDetailsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, zendeskWrapperProvider);
  }

  /**
   * Expects a non-null fragment, because every step writes into it. A null instance fails no later
   * than the direct field write in injectZendeskWrapper.
   */
  @Override
  public void injectMembers(VehicleLocationDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectZendeskWrapper(instance, zendeskWrapperProvider.get());
  }

  /**
   * Public and static, so the field can be set on an existing fragment without a full
   * injectMembers pass. It assigns the field directly, which works only because the field is
   * visible within this package, so making that field private would break this line.
   */
  public static void injectZendeskWrapper(VehicleLocationDetailsFragment instance,
      ZendeskWrapper zendeskWrapper) {
    instance.zendeskWrapper = zendeskWrapper;
  }
}
