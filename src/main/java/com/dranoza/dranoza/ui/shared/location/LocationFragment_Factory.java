/*
 * Creates LocationFragment objects and fills their injected fields. get first builds a new
 * fragment with the no-argument constructor. It then sets four fields through
 * BaseFragment_MembersInjector and the location helper through LocationFragment_MembersInjector,
 * taking each value from its provider at that moment. create fixes the providers once, and every
 * later get call uses those same providers.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.internal.Provider;

public final class LocationFragment_Factory implements Provider<LocationFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Private so that instances come only from create; the five providers are stored as given, with
   * no null checks.
   */
  private LocationFragment_Factory(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public LocationFragment get() {
    // Each call makes a fresh fragment because newInstance calls the constructor. The five
    // injections below run in the same order as LocationFragment_MembersInjector.injectMembers, so
    // the fragment ends up with the same fields set either way.
    LocationFragment instance = newInstance();
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    LocationFragment_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    return instance;
  }

  public static LocationFragment_Factory create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new LocationFragment_Factory(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, locationHelperProvider);
  }

  /**
   * Returns a fragment whose injected fields stay unset until the injector methods run on it.
   */
  public static LocationFragment newInstance() {
    return new LocationFragment();
  }
}
