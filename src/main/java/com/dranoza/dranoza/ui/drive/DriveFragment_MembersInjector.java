/*
 * Fills the dependency fields of a DriveFragment from fifteen providers that create stores. Each
 * injectMembers call asks every provider once and writes the results in class-hierarchy order:
 * four fields through BaseFragment_MembersInjector, two through BaseVmFragment_MembersInjector,
 * then nine fields of DriveFragment itself through the static setters below. The setters are
 * public, so one field can be set without touching the rest. Nothing is checked for null, so
 * whatever a provider returns is stored as it is.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.ble.helpers.RideNotificationManager;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.HomeZoneHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.location.LocationFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DriveFragment_MembersInjector implements MembersInjector<DriveFragment> {
  /**
   * The injector holds providers, not values, so every injectMembers call fetches again. Whether
   * that gives a new object or a shared one depends on the provider's binding, not on this class.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MapLocationsManager> locationsManagerProvider;

  private final Provider<LocationFragment> locationFragmentProvider;

  private final Provider<HomeZoneHelper> homeZoneHelperProvider;

  private final Provider<RideNotificationManager> rideNotificationManagerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * Private, so instances come only through create. All fifteen parameter types are distinct, so
   * an argument in the wrong position is a compile error rather than a silent mix-up.
   */
  private DriveFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<MapLocationsManager> locationsManagerProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<RideNotificationManager> rideNotificationManagerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.locationsManagerProvider = locationsManagerProvider;
    this.locationFragmentProvider = locationFragmentProvider;
    this.homeZoneHelperProvider = homeZoneHelperProvider;
    this.rideNotificationManagerProvider = rideNotificationManagerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Exposes the injector only as MembersInjector<DriveFragment>, so callers depend on the
   * interface alone.
   */
  public static MembersInjector<DriveFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<MapLocationsManager> locationsManagerProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<RideNotificationManager> rideNotificationManagerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new DriveFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, mapHelperProvider, timeHelperProvider, locationsManagerProvider, locationFragmentProvider, homeZoneHelperProvider, rideNotificationManagerProvider, featureSwitchProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Base-class fields are written before DriveFragment's own, following the hierarchy from
   * BaseFragment down. A second call replaces all fifteen fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(DriveFragment instance) {
    // Fields at the BaseFragment level go through that class's injector. The FeatureFlagsFragment
    // injector uses the same setters, so these fields are written in one place for both fragments.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The BaseVmFragment-level fields follow, again through that class's own injector.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on the fields belong to DriveFragment. Each setter assigns directly, which needs
    // those fields to be non-private and visible from this package.
    injectImageHelper(instance, imageHelperProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectLocationsManager(instance, locationsManagerProvider.get());
    // The LocationFragment instance comes from its provider like any other dependency, so
    // DriveFragment receives it here and does not construct it.
    injectLocationFragment(instance, locationFragmentProvider.get());
    injectHomeZoneHelper(instance, homeZoneHelperProvider.get());
    injectRideNotificationManager(instance, rideNotificationManagerProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    // The scheduler factory is the last field set, after all other dependencies are already in
    // place.
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  /**
   * Like every setter below, this one writes a single field and returns. The others are not
   * touched.
   */
  public static void injectImageHelper(DriveFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectMapHelper(DriveFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectTimeHelper(DriveFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectLocationsManager(DriveFragment instance,
      MapLocationsManager locationsManager) {
    instance.locationsManager = locationsManager;
  }

  public static void injectLocationFragment(DriveFragment instance,
      LocationFragment locationFragment) {
    instance.locationFragment = locationFragment;
  }

  public static void injectHomeZoneHelper(DriveFragment instance, HomeZoneHelper homeZoneHelper) {
    instance.homeZoneHelper = homeZoneHelper;
  }

  public static void injectRideNotificationManager(DriveFragment instance,
      RideNotificationManager rideNotificationManager) {
    instance.rideNotificationManager = rideNotificationManager;
  }

  /**
   * The feature switch is injected into the fragment directly, so the fragment holds its own
   * reference rather than reaching it through another helper.
   */
  public static void injectFeatureSwitch(DriveFragment instance, FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  /**
   * Assigns without a null check, so passing null clears the field.
   */
  public static void injectRxSchedulerFactory(DriveFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
