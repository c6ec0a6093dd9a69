/*
 * Fills the injected fields of a LocationFragment that already exists. injectMembers takes one
 * value from each of the five providers. It sets four fields through BaseFragment_MembersInjector,
 * then the location helper through its own static injectLocationHelper. The providers are read on
 * every injectMembers call, so running it twice sets the fields again with whatever the providers
 * return at that time.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The suppressed warnings cover unchecked and raw generic use and access to Kotlin internal
 * members from Java; they change no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  // Only create builds this injector; the providers are kept as given and never checked for null.
  private LocationFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new LocationFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // The four BaseFragment fields are set before locationHelper, which is the same order
    // LocationFragment_Factory.get uses.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  // Plain field assignment, also called by LocationFragment_Factory. The locationHelper field must
  // be visible from this package, so it cannot be private. A null value is stored as is.
  public static void injectLocationHelper(LocationFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
