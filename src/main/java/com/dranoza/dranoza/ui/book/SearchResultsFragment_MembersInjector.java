/*
 * Fills the injectable fields of a SearchResultsFragment from sixteen providers. create captures
 * the providers, and injectMembers pulls one value from each and assigns it. First come the four
 * base fragment fields, set through BaseFragment_MembersInjector, then two set through
 * BaseVmFragment_MembersInjector, then the ten fragment-specific fields, set through this class's
 * static inject methods. The static methods write the fields directly, so those fields must stay
 * reachable from this package. Each static method can also be called alone to set a single
 * dependency.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.HomeZoneHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SearchResultsMapHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;
import com.dranoza.dranoza.ui.shared.location.LocationFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Unchecked and rawtype warnings are suppressed for the whole class, although the provider fields
 * themselves are declared with type parameters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  // The first four providers feed fields owned by the base fragment and the next two feed the
  // view-model fragment base. The rest feed fields of SearchResultsFragment itself.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<MapLocationsManager> mapLocationsManagerProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<SearchResultsMapHelper> searchResultsMapHelperProvider;

  private final Provider<HomeZoneHelper> homeZoneHelperProvider;

  // Supplies the LocationFragment instance that is assigned to the fragment's locationFragment
  // field.
  private final Provider<LocationFragment> locationFragmentProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

  // Named searchResultsListAdapter to match the fragment field it fills, although the provided
  // type is SearchResultsAdapter.
  private final Provider<SearchResultsAdapter> searchResultsListAdapterProvider;

  // The use case built by SearchLocationUseCase_Factory also takes a SearchedLocationKeeper. The
  // fragment and that use case see the same keeper only if the binding behind these providers
  // returns a shared instance.
  private final Provider<SearchedLocationKeeper> searchedLocationKeeperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  // Private, so every instance comes through create. It only stores the providers and calls none
  // of them.
  private SearchResultsFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<MapLocationsManager> mapLocationsManagerProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SearchResultsMapHelper> searchResultsMapHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<SearchResultsAdapter> searchResultsListAdapterProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    // The fields are final, so the set of providers is fixed for the injector's lifetime.
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.mapLocationsManagerProvider = mapLocationsManagerProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.searchResultsMapHelperProvider = searchResultsMapHelperProvider;
    this.homeZoneHelperProvider = homeZoneHelperProvider;
    this.locationFragmentProvider = locationFragmentProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
    this.searchResultsListAdapterProvider = searchResultsListAdapterProvider;
    this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  // Each argument is a provider of a distinct type, so passing them in the wrong order fails to
  // compile rather than assigning a value to the wrong field.
  public static MembersInjector<SearchResultsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<MapLocationsManager> mapLocationsManagerProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SearchResultsMapHelper> searchResultsMapHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<LocationFragment> locationFragmentProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<SearchResultsAdapter> searchResultsListAdapterProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new SearchResultsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, mapLocationsManagerProvider, mapHelperProvider, searchResultsMapHelperProvider, homeZoneHelperProvider, locationFragmentProvider, parkingRulesHelperProvider, searchResultsListAdapterProvider, searchedLocationKeeperProvider, resourceHelperProvider, featureSwitchProvider);
  }

  // Each static inject method overwrites one field with the given value and does nothing else.
  // injectMembers calls them all, but each also works on its own.
  public static void injectFeatureSwitch(SearchResultsFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectHomeZoneHelper(SearchResultsFragment instance,
      HomeZoneHelper homeZoneHelper) {
    instance.homeZoneHelper = homeZoneHelper;
  }

  public static void injectLocationFragment(SearchResultsFragment instance,
      LocationFragment locationFragment) {
    instance.locationFragment = locationFragment;
  }

  public static void injectMapHelper(SearchResultsFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectMapLocationsManager(SearchResultsFragment instance,
      MapLocationsManager mapLocationsManager) {
    instance.mapLocationsManager = mapLocationsManager;
  }

  public static void injectParkingRulesHelper(SearchResultsFragment instance,
      ParkingRulesHelper parkingRulesHelper) {
    instance.parkingRulesHelper = parkingRulesHelper;
  }

  public static void injectResourceHelper(SearchResultsFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSearchResultsListAdapter(SearchResultsFragment instance,
      SearchResultsAdapter searchResultsListAdapter) {
    instance.searchResultsListAdapter = searchResultsListAdapter;
  }

  public static void injectSearchResultsMapHelper(SearchResultsFragment instance,
      SearchResultsMapHelper searchResultsMapHelper) {
    instance.searchResultsMapHelper = searchResultsMapHelper;
  }

  public static void injectSearchedLocationKeeper(SearchResultsFragment instance,
      SearchedLocationKeeper searchedLocationKeeper) {
    instance.searchedLocationKeeper = searchedLocationKeeper;
  }

  // Calls get on every provider exactly once per invocation, so sixteen values are resolved each
  // time a fragment is injected. Calling it again on the same fragment replaces every field with
  // newly provided values.
  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Assigns the four fields inherited from the base fragment through that class's own static
    // methods instead of writing them here.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The two fields from the view-model fragment base are set through its injector in the same
    // way.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on, the fields declared by SearchResultsFragment are written through the static
    // methods above.
    injectMapLocationsManager(instance, mapLocationsManagerProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectSearchResultsMapHelper(instance, searchResultsMapHelperProvider.get());
    injectHomeZoneHelper(instance, homeZoneHelperProvider.get());
    // locationFragment is resolved and assigned like any other field. Whether it is a new fragment
    // on each injection depends on how its provider is scoped.
    injectLocationFragment(instance, locationFragmentProvider.get());
    injectParkingRulesHelper(instance, parkingRulesHelperProvider.get());
    injectSearchResultsListAdapter(instance, searchResultsListAdapterProvider.get());
    injectSearchedLocationKeeper(instance, searchedLocationKeeperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    // The feature switch is assigned last. Nothing in this method reads the fields it has just
    // set, so the order does not change the value any single field receives.
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }
}
