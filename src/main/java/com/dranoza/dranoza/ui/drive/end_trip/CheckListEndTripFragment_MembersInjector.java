/*
 * Fills the dependency fields of a CheckListEndTripFragment from eight providers that are stored
 * once, when the injector is built. The constructor is private, so the static create method is the
 * only way to get an injector. injectMembers then calls get on each provider once per fragment. It
 * hands four values to BaseFragment_MembersInjector, two to BaseVmFragment_MembersInjector, and
 * the last two to this class's own static setters. Those setters are public, so other code can
 * assign the two fragment-specific fields directly without any provider.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class CheckListEndTripFragment_MembersInjector implements MembersInjector<CheckListEndTripFragment> {
  // Providers are stored rather than values, so each injectMembers call asks for its dependencies
  // at injection time. Whether two fragments receive the same instance depends on the bindings
  // behind each provider, not on this class.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  // Private, so instances come only from create.
  private CheckListEndTripFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  // Takes the eight providers in the same order as the constructor and stores them without
  // checking them. A null provider therefore fails only later, with a NullPointerException when
  // injectMembers calls get on it.
  public static MembersInjector<CheckListEndTripFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new CheckListEndTripFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, parkingRulesHelperProvider, featureSwitchProvider);
  }

  @Override
  public void injectMembers(CheckListEndTripFragment instance) {
    // Base fragment fields are set first, then the view-model fragment fields, then the fragment's
    // own two fields. If any get throws, the sequence stops and every later field stays unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectParkingRulesHelper(instance, parkingRulesHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  // Assigns the field directly, so the field must be accessible from this package. The value is
  // stored as given, including null.
  public static void injectParkingRulesHelper(CheckListEndTripFragment instance,
      ParkingRulesHelper parkingRulesHelper) {
    instance.parkingRulesHelper = parkingRulesHelper;
  }

  // Same direct assignment as the setter above, for the FeatureSwitch field.
  public static void injectFeatureSwitch(CheckListEndTripFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
