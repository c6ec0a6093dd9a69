/*
 * Fills the eleven injected fields of a LocationSearchFragment that already exists. injectMembers
 * reads every provider once per call and sets the fields in three groups: four through
 * BaseFragment_MembersInjector, two through BaseVmFragment_MembersInjector and five through this
 * class's own static setters. One of those values is a LocationFragment taken from its own
 * provider, so the search fragment holds a fragment obtained at injection time rather than one it
 * builds itself. The static setters are plain assignments, so a caller can set one field without
 * touching the rest.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PlacesHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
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
public final class LocationSearchFragment_MembersInjector implements MembersInjector<LocationSearchFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // Supplies the LocationFragment placed into the search fragment. Whether each get returns a new
  // fragment depends on how this provider was bound: when it is a LocationFragment_Factory, each
  // get builds and injects a new one.
  private final Provider<LocationFragment> locationFragmentProvider;

  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  // Private so that only create builds the injector. Each of the eleven providers has a different
  // type argument, so an argument passed in the wrong position fails to compile rather than
  // injecting the wrong value.
  private LocationSearchFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PlacesHelper> placesHelperProvider, Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.locationFragmentProvider = locationFragmentProvider;
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  public static MembersInjector<LocationSearchFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PlacesHelper> placesHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new LocationSearchFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, locationFragmentProvider, dispatcherFactoryProvider, placesHelperProvider, softKeyboardHelperProvider, featureSwitchProvider);
  }

  @Override
  public void injectMembers(LocationSearchFragment instance) {
    // The BaseFragment fields go first, then the BaseVmFragment fields, then the fields belonging
    // to this fragment. Each provider's get runs just before its own assignment, so a provider
    // that throws leaves the earlier fields set and the later ones unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Calls locationFragmentProvider.get at injection time. When a LocationFragment_Factory is
    // behind it, this builds a new LocationFragment and injects its five fields before assigning
    // it here.
    injectLocationFragment(instance, locationFragmentProvider.get());
    injectDispatcherFactory(instance, dispatcherFactoryProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  // Each setter below assigns one field directly with no null check, so the fields must be
  // reachable from this package.
  public static void injectLocationFragment(LocationSearchFragment instance,
      LocationFragment locationFragment) {
    instance.locationFragment = locationFragment;
  }

  public static void injectDispatcherFactory(LocationSearchFragment instance,
      CoroutineDispatcherFactory dispatcherFactory) {
    instance.dispatcherFactory = dispatcherFactory;
  }

  public static void injectPlacesHelper(LocationSearchFragment instance,
      PlacesHelper placesHelper) {
    instance.placesHelper = placesHelper;
  }

  public static void injectSoftKeyboardHelper(LocationSearchFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectFeatureSwitch(LocationSearchFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
