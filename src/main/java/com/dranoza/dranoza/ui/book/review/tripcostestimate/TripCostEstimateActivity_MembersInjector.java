/*
 * Fills the fields of a TripCostEstimateActivity from fifteen providers, one per dependency. The
 * constructor or the static create factory captures the providers. injectMembers then calls get on
 * each provider in turn and hands the result to a setter. The first seven setters belong to
 * BaseActivity_MembersInjector and the next two to BaseVmActivity_MembersInjector. The last six
 * are the static methods here, which assign this class's own fields directly.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.PlacesHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.LayoutInflaterFactory;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector and keeps only the providers, no per-activity state, so one
 * instance can inject any number of activities.
 */
public final class TripCostEstimateActivity_MembersInjector implements MembersInjector<TripCostEstimateActivity> {
  /**
   * Each provider is kept rather than its value, so a value is only requested when injectMembers
   * runs.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider;

  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  /**
   * Stores the providers as given, without a null check. A null provider would only fail when
   * injectMembers calls get on it.
   */
  public TripCostEstimateActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PlacesHelper> placesHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<MapHelper> mapHelperProvider, Provider<FormatHelper> formatHelperProvider) {
    // The order of these assignments carries no meaning, because the fields are only read in
    // injectMembers.
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.layoutInflaterFactoryProvider = layoutInflaterFactoryProvider;
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  /**
   * Does the same as the constructor. Every parameter is a Provider of a different type, so
   * passing them in the wrong order fails to compile instead of mixing up dependencies.
   */
  public static MembersInjector<TripCostEstimateActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PlacesHelper> placesHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<MapHelper> mapHelperProvider, Provider<FormatHelper> formatHelperProvider) {
    // Builds a new injector on every call; nothing is cached here.
    return new TripCostEstimateActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, layoutInflaterFactoryProvider, dispatcherFactoryProvider, placesHelperProvider, softKeyboardHelperProvider, mapHelperProvider, formatHelperProvider);
  }

  /**
   * Asks each provider for a value at call time, so whether instances are shared depends on the
   * bindings behind the providers. Inherited fields are set first, then this class's own.
   */
  @Override
  public void injectMembers(TripCostEstimateActivity instance) {
    // If any get call throws, injectMembers stops there and the fields after it stay unset.
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // Each of these six setters writes a distinct field, so their order among themselves does not
    // change the values stored.
    injectLayoutInflaterFactory(instance, layoutInflaterFactoryProvider.get());
    injectDispatcherFactory(instance, dispatcherFactoryProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    // The format helper is set last, so once this returns every one of the fifteen fields holds a
    // provider value.
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  /**
   * The static setters are declared in alphabetical order, which differs from the order
   * injectMembers calls them. Each one writes the field directly with no null check, so the field
   * cannot be private. Because the setters are public and static, a single field can be set
   * without any provider.
   */
  public static void injectDispatcherFactory(TripCostEstimateActivity instance,
      CoroutineDispatcherFactory dispatcherFactory) {
    instance.dispatcherFactory = dispatcherFactory;
  }

  /**
   * Like the other setters, calling this again replaces the earlier value.
   */
  public static void injectFormatHelper(TripCostEstimateActivity instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  /**
   * Follows the same pattern as the other static setters: a direct, unchecked write to the named
   * field of the instance.
   */
  public static void injectLayoutInflaterFactory(TripCostEstimateActivity instance,
      LayoutInflaterFactory layoutInflaterFactory) {
    instance.layoutInflaterFactory = layoutInflaterFactory;
  }

  public static void injectMapHelper(TripCostEstimateActivity instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectPlacesHelper(TripCostEstimateActivity instance,
      PlacesHelper placesHelper) {
    instance.placesHelper = placesHelper;
  }

  public static void injectSoftKeyboardHelper(TripCostEstimateActivity instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
