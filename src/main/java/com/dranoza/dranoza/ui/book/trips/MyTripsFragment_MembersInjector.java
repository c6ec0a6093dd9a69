/*
 * Fills the injected fields of an existing MyTripsFragment. create stores eight providers.
 * injectMembers resolves each provider and writes the values. It first hands the four BaseFragment
 * fields and the two BaseVmFragment fields to those classes' injectors. It then sets this
 * fragment's own adapter factory and parking rules helper through the static inject methods, which
 * can also be called alone to set a single field.
 */
package com.dranoza.dranoza.ui.book.trips;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyTripsFragment_MembersInjector implements MembersInjector<MyTripsFragment> {
  /**
   * The first six providers serve inherited fields, in the order injectMembers uses them. The last
   * two serve fields declared on MyTripsFragment.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<MyTripsAdapterFactory> myTripsAdapterFactoryProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

  private MyTripsFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<MyTripsAdapterFactory> myTripsAdapterFactoryProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.myTripsAdapterFactoryProvider = myTripsAdapterFactoryProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
  }

  /**
   * Superclass fields are set before subclass fields, so the base helpers are in place by the time
   * myTripsAdapterFactory is assigned. Each provider is called once per injection.
   */
  @Override
  public void injectMembers(MyTripsFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // These two fields are written directly, so they cannot be private in MyTripsFragment and must
    // be visible from this package.
    injectMyTripsAdapterFactory(instance, myTripsAdapterFactoryProvider.get());
    injectParkingRulesHelper(instance, parkingRulesHelperProvider.get());
  }

  /**
   * Stores the providers without resolving them and returns the result as a MembersInjector.
   */
  public static MembersInjector<MyTripsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<MyTripsAdapterFactory> myTripsAdapterFactoryProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider) {
    return new MyTripsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, myTripsAdapterFactoryProvider, parkingRulesHelperProvider);
  }

  /**
   * Overwrites any earlier value; after a second call, the field holds the latest factory.
   */
  public static void injectMyTripsAdapterFactory(MyTripsFragment instance,
      MyTripsAdapterFactory myTripsAdapterFactory) {
    instance.myTripsAdapterFactory = myTripsAdapterFactory;
  }

  /**
   * Overwrites any earlier parkingRulesHelper on the instance without checking it.
   */
  public static void injectParkingRulesHelper(MyTripsFragment instance, ParkingRulesHelper parkingRulesHelper) {
    instance.parkingRulesHelper = parkingRulesHelper;
  }
}
