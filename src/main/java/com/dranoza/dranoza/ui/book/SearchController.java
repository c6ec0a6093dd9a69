/*
 * Drives the search screen by keeping the current SearchCriteria and turning toolbar callbacks and
 * Otto bus events into SearchRequest and ReverseGeocodeRequest posts. It pushes the results back
 * into a SearchView and a SearchToolbarPanel. onCreateView must run first, because it sets the
 * view, activity, toolbar panel and default criteria that every other method uses. resume()
 * registers on the bus and pause() unregisters, so results posted while paused never reach the
 * @Subscribe handlers. A subset of the state goes into the Bundle as a serializable InstanceState
 * and comes back on recreation.
 */
package com.dranoza.dranoza.ui.book;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.geo.GeocodeFailureResult;
import com.dranoza.dranoza.events.geo.GeocodeSuccessResult;
import com.dranoza.dranoza.events.geo.ReverseGeocodeRequest;
import com.dranoza.dranoza.events.search.SearchFailure;
import com.dranoza.dranoza.events.search.SearchRequest;
import com.dranoza.dranoza.events.search.SearchSuccess;
import com.dranoza.dranoza.events.search.SearchTrackingLocationType;
import com.dranoza.dranoza.events.search.SearchTrackingSource;
import com.dranoza.dranoza.events.search.SearchTrackingValuesKt;
import com.dranoza.dranoza.events.search.SearchTrackingVehicleFilterType;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TextHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.Location;
import com.dranoza.dranoza.model.LocationSearchType;
import com.dranoza.dranoza.model.Model;
import com.dranoza.dranoza.model.NamedLocation;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.VehicleFilter;
import com.dranoza.dranoza.model.VehicleType;
import com.dranoza.dranoza.shared.AccountManager;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.search.SearchCriteria;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class SearchController implements SearchToolbarPanel.SearchToolbarPanelListener {

  /**
   * Bundle key under which saveInstanceState stores and restoreInstanceState reads the
   * InstanceState.
   */
  static final String BUNDLE_SEARCH_CONTROLLER_STATE = "BUNDLE_SEARCH_CONTROLLER_STATE";
  public static final int BROWSE_BY_DAY_EXTRA_END_HOURS = 2;
  /**
   * Initial locationIdentifier, sent as the request's address string until criteria or "search
   * this area" replace it.
   */
  private static final String NEARBY = "Nearby";
  private static final String SEARCH_THIS_AREA = "Search this area";
  /**
   * Tolerance handed to LocationHelper.areNearWithinTolerance; its unit is whatever that helper
   * uses.
   */
  private static final int CLOSE_ENOUGH_TO_NOT_SEARCH_AGAIN = 25;
  /**
   * Filter id meaning no vehicle filter is active; a filter with this id never narrows the request
   * and leaves the model filter button unselected.
   */
  private static final String ALL_VEHICLES_ID = "ALL_VEHICLES_ID";
  private final Tracker tracker;
  private final AccountManager accountManager;
  private final Bus bus;
  private final LoggingHelper loggingHelper;
  private final TimeHelper timeHelper;
  private final SearchResultsToolTipViewController toolTipViewController;
  private final SearchToolbarPanel.SearchToolbarPanelFactory searchToolbarPanelFactory;
  private final LocationHelper locationHelper;
  /**
   * These four fields are set only in onCreateView, so any call before it throws
   * NullPointerException.
   */
  private SearchView searchView;
  private Activity activity;
  private SearchToolbarPanel toolbarPanel;
  /**
   * True from showSearchInProgress until showSearchCompleted; the toolbar view state receives its
   * negation as the interaction-enabled flag.
   */
  private boolean toolbarInteractionsDisabled;
  /**
   * Stays null until updateForServiceTypes first runs, so isFloatingServiceAvailable and
   * getInitialServiceType need a prior successful search with results or a criteria update.
   */
  private List<ServiceType> serviceTypesPresent;
  /**
   * Tracked apart from searchCriteria's own service type and changed only by setSearchCriteria and
   * state restore; performSearch and the vehicle filter checks read this copy.
   */
  private ServiceType searchServiceType = ServiceType.UNSPECIFIED;
  private String locationIdentifier = NEARBY;
  /**
   * Set by setSearchCriteria and cleared by restoreResultsOrSearch, which then searches even if
   * the position has not moved.
   */
  private boolean newSearchCriteria = false;
  private SearchTrackingLocationType searchTrackingLocationType = SearchTrackingLocationType.NEARBY;
  private SearchTrackingSource searchTrackingSearchSource = SearchTrackingSource.AUTO_SEARCH;
  private SearchTrackingVehicleFilterType searchTrackingVehicleFilterType =
      SearchTrackingVehicleFilterType.NONE;

  /**
   * Criteria of the last posted search; its position is the reference for
   * isNewPositionCloseEnough.
   */
  private SearchCriteria previousSearchCriteria;
  private SearchCriteria searchCriteria;

  /**
   * Last reverse-geocode request; geocode results that do not match it are ignored as stale.
   */
  private ReverseGeocodeRequest reverseGeocodeRequest;


  @Inject
  SearchController(
      Tracker tracker,
      AccountManager accountManager,
      Bus bus,
      LoggingHelper loggingHelper,
      TimeHelper timeHelper,
      SearchResultsToolTipViewController toolTipViewController,
      SearchToolbarPanel.SearchToolbarPanelFactory searchToolbarPanelFactory,
      LocationHelper locationHelper) {
    this.tracker = tracker;
    this.accountManager = accountManager;
    this.bus = bus;
    this.loggingHelper = loggingHelper;
    this.timeHelper = timeHelper;
    this.toolTipViewController = toolTipViewController;
    this.searchToolbarPanelFactory = searchToolbarPanelFactory;
    this.locationHelper = locationHelper;
  }

  void onCreateView(SearchView searchView,
      Activity activity,
      Toolbar toolbar,
      Bundle savedInstanceState) {

    this.searchView = searchView;
    this.activity = activity;

    toolbarPanel = searchToolbarPanelFactory.createSearchToolbarPanel(toolbar, this);
    // The default is built before restoring, so a Bundle without saved state still leaves valid
    // criteria.
    searchCriteria = defaultSearchCriteria();

    if (savedInstanceState != null) {
      restoreInstanceState(savedInstanceState);
    }
  }

  void pause() {
    // Clears the searching indicator and re-enables the toolbar before unregistering, because the
    // result of an in-flight search will not be delivered while unregistered.
    showSearchCompleted();
    toolbarPanel.dismissServiceFilterSpinnerDropdown();
    bus.unregister(this);
  }

  void resume() {
    // Registers before refreshing, so events posted from here on reach the handlers and the
    // toolbar reflects criteria changed while paused.
    bus.register(this);
    updateToolbarPanel();
  }

  void onSaveInstanceState(Bundle outState) {
    saveInstanceState(outState);
  }

  @Override
  public void onShowSearchFilterActivitySelected(EventAttribute changeMethodTrackingValue) {
    tracker.track(Tracker.TrackingContext.SEARCH, Tracker.TrackableAction.TAPPED_MAP_SEARCH_BAR,
        changeMethodTrackingValue);
    searchView.showSearchFilterActivity(searchCriteria);
  }

  @Subscribe
  public void onGeocodeSuccessResult(GeocodeSuccessResult geocodeSuccessResult) {

    // A reply to an older request, for example after the user moved and tapped "search this area"
    // again, must not rename the current location.
    if (!geocodeSuccessResult.matchesRequestLocation(reverseGeocodeRequest)) {
      return;
    }

    String locationName = geocodeSuccessResult.getNamedLocation().getDisplayText();
    // An empty geocoded name falls back to the generic selected-location text rather than blanking
    // the toolbar.
    if (TextHelper.isEmpty(locationName)) {
      locationName = defaultLocationName();
    }
    searchCriteria = copyCriteriaWithName(locationName);
    updateToolbarPanel();
  }

  @Subscribe
  public void onGeocodeFailureResult(GeocodeFailureResult geocodeFailureResult) {
    if (!geocodeFailureResult.matchesRequestLocation(reverseGeocodeRequest)) {
      return;
    }

    // A failed lookup still replaces the placeholder name with the default text, keeping the
    // position unchanged.
    searchCriteria = copyCriteriaWithName(defaultLocationName());
    updateToolbarPanel();
  }

  @Subscribe
  public void onSearchFailure(SearchFailure searchFailure) {
    searchView.onSearchFailed(searchFailure);
    showSearchCompleted();
  }

  @Subscribe
  public void onSearchSuccess(SearchSuccess searchSuccess) {

    // Without results the available service types are left as they were, so the spinner keeps its
    // previous choices.
    if (searchSuccess.getLocations().isEmpty()) {
      searchView.onSearchSuccessWithoutResults(searchSuccess);
    } else {
      updateForServiceTypes(serviceTypesAvailable(searchSuccess.getLocations()));
      searchView.onSearchSuccessWithResults(searchSuccess, getInitialServiceType());
      // The marker is only shown for searches away from the device location, such as a moved map
      // or chosen address.
      if (LocationSearchType.CURRENT_LOCATION != getLocationSearchType()) {
        searchView.showSearchLocationMarker(getLocationPosition());
      }
    }

    showSearchCompleted();
    trackSearchSucceeded(searchSuccess);
  }

  @Override
  public void onServiceFilterSelection(ServiceType serviceType) {

    // Reselecting the current type skips the criteria copy and tracking, but the view is still
    // told about the selection.
    if (serviceType != getSelectedServiceType()) {
      searchCriteria = searchCriteria.copyWithType(serviceType);
      updateToolbarPanel();
      trackServiceFilterSelected(serviceType);
    }
    searchView.onServiceFilterSelected(serviceType);
    searchView.selectNewLocation();
  }

  /**
   * Does not search itself; setSearchCriteria raises newSearchCriteria so the next
   * restoreResultsOrSearch posts a search.
   */
  public void onUpdateSearchCriteria(SearchCriteria updatedSearchCriteria) {
    setSearchCriteria(updatedSearchCriteria);
    updateToolbarPanel();
  }

  /**
   * Keeps the spinner and view in step with a location's type without tracking a filter change or
   * re-selecting a location.
   */
  public void onLocationSelected(ServiceType serviceType) {

    if (getSelectedServiceType() != serviceType) {
      searchCriteria = searchCriteria.copyWithType(serviceType);
      toolbarPanel.updateSpinnerSelection(serviceType);
      searchView.onServiceFilterSelected(serviceType);
    }
  }

  /**
   * The search is posted at once under the default name, and the reverse-geocode reply then
   * renames the location through onGeocodeSuccessResult.
   */
  public void onSearchThisAreaSelected(GeoPosition locationPosition) {
    searchView.hideSearchThisAreaButton();
    NamedLocation location = new NamedLocation(locationPosition,
        getString(R.string.selected_location_default_text),
        LocationSearchType.MAP_MOVED);
    searchCriteria = searchCriteria.copyWithLocation(location);
    locationIdentifier = SEARCH_THIS_AREA;
    searchTrackingLocationType = SearchTrackingLocationType.SEARCH_THIS_AREA;
    searchTrackingSearchSource = SearchTrackingSource.SEARCH_THIS_AREA;
    postSearchRequest();
    makeReverseGeocodeRequest();
  }

  /**
   * Chooses between three outcomes: pending new criteria always search, a position near the last
   * search reuses the shown results, and otherwise the criteria move to the new position and a
   * search is posted.
   */
  public void restoreResultsOrSearch(GeoPosition searchPosition) {
    if (newSearchCriteria) {
      newSearchCriteria = false;
      postSearchRequest();
    } else if (isNewPositionCloseEnough(searchPosition)) {
      searchView.onUnchangedCriteria();
    } else {
      searchCriteria = copyCriteriaWithPosition(searchPosition);
      postSearchRequest();
    }
  }

  public boolean isFloatingServiceAvailable() {
    return isFloatingPresent(serviceTypesPresent);
  }

  public GeoPosition getSearchPosition() {
    return getLocationPosition();
  }

  public LocalDateTime getStartDateTime() {
    return getStart();
  }

  public LocalDateTime getEndDateTime() {
    return getEnd();
  }

  public boolean isBrowseByDay() {
    return searchCriteria.isBrowseByDay();
  }

  public ServiceType getSelectedServiceType() {
    return searchCriteria.getServiceType();
  }

  public void postSearchRequest() {

    // With the current-location placeholder the position is null, so the view is asked to handle
    // the missing position instead of searching.
    if (getLocationPosition() == null) {
      searchView.onNoSearchPosition();
      return;
    }

    // Without a selected account nothing is posted and the UI is left untouched.
    if (accountManager.getSelectedAccount() == null) {
      return;
    }

    showSearchInProgress();
    performSearch();
    // Recorded only when a request was actually posted, so early returns leave the closeness
    // reference unchanged.
    previousSearchCriteria = searchCriteria;
  }

  /**
   * Before the first search the previous position is null, and the result then depends on how
   * LocationHelper treats a null position.
   */
  public boolean isNewPositionCloseEnough(GeoPosition newPosition) {
    return locationHelper.areNearWithinTolerance(
        newPosition,
        getPreviousSearchPosition(),
        CLOSE_ENOUGH_TO_NOT_SEARCH_AGAIN);
  }

  private void updateToolbarPanel() {
    toolbarPanel.updateView(getToolbarPanelViewState());
  }

  /**
   * Posts directly without the position and account checks in postSearchRequest. The vehicle type
   * and model are null unless a round-trip filter is active.
   */
  void performSearch() {
    final SearchRequest searchRequest = new SearchRequest.Builder()
        .position(getLocationPosition())
        .startTime(getStart())
        .endTime(getEnd())
        .accountId(accountManager.getSelectedAccountId())
        .serviceType(searchServiceType)
        .vehicleType(getVehicleType(getVehicleFilter()))
        .model(getModel(getVehicleFilter()))
        .isFlexible(isBrowseByDay())
        .addressString(locationIdentifier)
        .trackingLocationType(searchTrackingLocationType)
        .trackingSource(searchTrackingSearchSource)
        .trackingVehicleFilterType(searchTrackingVehicleFilterType)
        .build();
    bus.post(searchRequest);
  }

  /**
   * Derives the request fields from the new criteria: the display text becomes the address string,
   * and the service type is copied and offered as the only available one.
   */
  private void setSearchCriteria(SearchCriteria searchCriteria) {
    this.searchCriteria = searchCriteria;
    locationIdentifier = getLocationDisplayText();
    searchServiceType = getSelectedServiceType();
    updateForServiceTypes(Collections.singletonList(searchServiceType));
    searchTrackingLocationType = SearchTrackingValuesKt.trackingSearchLocationType(
        searchCriteria.getSearchLocation().getLocationSearchType());
    searchTrackingSearchSource = SearchTrackingSource.FILTERED;
    // Vehicle filters only apply to round trip searches
    searchTrackingVehicleFilterType = searchCriteria.isRoundTrip()
        ? SearchTrackingValuesKt.trackingVehicleFilterType(searchCriteria.getVehicleFilter())
        : SearchTrackingVehicleFilterType.NONE;
    newSearchCriteria = true;
  }

  /**
   * Locations are keyed by id, so a repeated id keeps only the last one's types. Example: A
   * [ROUND_TRIP] and B [ROUND_TRIP, ONE_WAY] give the two distinct types, ordered by HashMap
   * iteration.
   */
  private List<ServiceType> serviceTypesAvailable(List<Location> locations) {
    Map<String, List<ServiceType>> locationToServiceTypes = new HashMap<>();

    StreamSupport.stream(locations)
        .forEach(
            location -> locationToServiceTypes.put(
                location.getId(),
                location.getServiceTypes()));

    List<ServiceType> reducedServiceTypes = reduceServiceTypes(locationToServiceTypes.values());
    // This combination is logged as an exception but the list is still returned unchanged.
    if (isOneWayPresent(reducedServiceTypes) && isFloatingPresent(reducedServiceTypes)) {
      loggingHelper.logException(
          new RuntimeException("Invalid combination of OneWay and Floating vehicles types from search"));
    }

    return reducedServiceTypes;
  }

  /**
   * Sums vehicle counts across locations for tracking; an empty list gives 0.
   */
  private int getNumberOfVehicles(List<Location> locations) {
    int numberOfVehicles = 0;
    for (Location loc : locations) {
      numberOfVehicles += loc.getVehicles().size();
    }

    return numberOfVehicles;
  }

  private void showSearchInProgress() {
    toolbarInteractionsDisabled = true;

    searchView.hideSearchThisAreaButton();
    searchView.showSearchingIndicator();

    updateToolbarPanel();
  }

  private void showSearchCompleted() {
    toolbarInteractionsDisabled = false;

    searchView.hideSearchingIndicator();

    updateToolbarPanel();
  }

  private void makeReverseGeocodeRequest() {
    reverseGeocodeRequest = new ReverseGeocodeRequest(getLocationPosition());
    bus.post(reverseGeocodeRequest);
  }

  /**
   * First-time tooltips are only offered when the drawer is closed, so they don't appear behind
   * it.
   */
  private void updateForServiceTypes(List<ServiceType> serviceTypesPresent) {
    this.serviceTypesPresent = serviceTypesPresent;

    toolbarPanel.setServicesAvailable(serviceTypesPresent);

    if (searchView.isDrawerClosed()) {
      checkForFirstTimeServicesSeen(serviceTypesPresent);
    }
  }

  private void checkForFirstTimeServicesSeen(List<ServiceType> serviceTypesPresent) {
    // At most one tooltip per call, and one-way takes precedence when both one-way and floating
    // are new.
    if (isOneWayPresent(serviceTypesPresent) && toolTipViewController.isFirstTimeSeenOneWay()) {
      searchView.onFirstTimeOneWaySeen();
    } else {
      if (isFloatingPresent(serviceTypesPresent) && toolTipViewController.isFirstTimeSeenFloating()) {
        searchView.onFirstTimeFloatingSeen();
      }
    }
  }

  private List<ServiceType> reduceServiceTypes(Collection<List<ServiceType>> values) {
    return StreamSupport.stream(values).flatMap(StreamSupport::stream).distinct().collect(
        Collectors.toList());
  }

  /**
   * ROUND_TRIP wins when present; otherwise the first element is used, which throws if the list is
   * empty.
   */
  private ServiceType getInitialServiceType() {
    if (isRoundTripPresent(serviceTypesPresent)) {
      return ServiceType.ROUND_TRIP;
    }
    return serviceTypesPresent.get(0);
  }

  private Model getModel(VehicleFilter filter) {
    // The cast is guarded by isActiveModelFilter, which checks the filter's by-model type first;
    // an inactive filter yields null for the request builder.
    return isActiveModelFilter(filter) ? (Model) filter : null;
  }

  private VehicleType getVehicleType(VehicleFilter filter) {
    return isActiveVehicleTypeFilter(filter) ? (VehicleType) filter : null;
  }

  /**
   * All three conditions must hold. A by-model filter with a real id under ONE_WAY is still
   * ignored.
   */
  private boolean isActiveModelFilter(VehicleFilter filter) {
    return searchServiceType == ServiceType.ROUND_TRIP
        && filter.getTypeOfFilter().isByModel()
        && !filter.getFilterId().equals(ALL_VEHICLES_ID);
  }

  private boolean isActiveVehicleTypeFilter(VehicleFilter filter) {
    return searchServiceType == ServiceType.ROUND_TRIP
        && filter.getTypeOfFilter().isByCarType()
        && !filter.getFilterId().equals(ALL_VEHICLES_ID);
  }

  private boolean isRoundTripPresent(List<ServiceType> serviceTypesPresent) {
    return serviceTypesPresent.contains(ServiceType.ROUND_TRIP);
  }

  private boolean isFloatingPresent(List<ServiceType> serviceTypesPresent) {
    return serviceTypesPresent.contains(ServiceType.FLOATING);
  }

  private boolean isOneWayPresent(List<ServiceType> reducedServiceTypes) {
    return reducedServiceTypes.contains(ServiceType.ONE_WAY);
  }

  private boolean hasValidStartTime() {
    return getStart() != null;
  }

  private boolean hasValidEndTime() {
    return getEnd() != null;
  }

  private String getString(int resId) {
    return activity.getString(resId);
  }

  private void trackSearchSucceeded(SearchSuccess searchSuccess) {
    // Builds one string attribute per key from the request echoed in the success event, not from
    // the controller's current state.
    Map<String, String> filterParams = new HashMap<>();
    SearchRequest searchRequest = searchSuccess.getSearchRequest();
    filterParams.put("Browse By Day", Boolean.toString(searchRequest.isFlexible().booleanValue()));
    filterParams.put("Total Locations Returned",
        Integer.toString(searchSuccess.getLocations().size()));
    filterParams.put("Total Vehicles Returned",
        Integer.toString(getNumberOfVehicles(searchSuccess.getLocations())));
    filterParams.put("Source",
        searchRequest.getTrackingSource().getTrackingString());
    filterParams.put("Location",
        searchRequest.getTrackingLocation().getTrackingString());
    filterParams.put("Service Type Filter",
        searchRequest.getServiceType().getTrackableName());
    filterParams.put("Vehicle Filter",
        searchRequest.getTrackingVehicleFilter().getTrackingString());
    tracker.track(
        Tracker.TrackingContext.SEARCH,
        Tracker.TrackableAction.SEARCHED_DRANOZA_ACTION,
        filterParams);
  }

  private void trackServiceFilterSelected(final ServiceType serviceType) {
    // FLOATING and ONE_WAY count as flexible browse-by-day selections; every other type is tracked
    // as the standard action.
    boolean browseByDay = serviceType == ServiceType.FLOATING
        || serviceType == ServiceType.ONE_WAY;

    tracker.track(
        Tracker.TrackingContext.SEARCH,
        browseByDay
            ? Tracker.TrackableAction.SERVICE_FILTER_FLEX_ACTION
            : Tracker.TrackableAction.SERVICE_FILTER_DRANOZA_ACTION);
  }

  private SearchToolbarPanel.ViewState getToolbarPanelViewState() {
    return new SearchToolbarPanel.ViewState(
        getSelectedServiceType(),
        getLocationFilterText(),
        getTimeFilterText(),
        getTimeFilterVisibility(),
        getModelFilterButtonVisibility(),
        getModelFilterButtonSelected(),
        !toolbarInteractionsDisabled);
  }

  private String getLocationFilterText() {
    return getLocationDisplayText();
  }

  /**
   * Precedence runs from browse-by-day text, to a start-end range, to start only, then to the
   * current-time string when neither time is set.
   */
  private String getTimeFilterText() {
    if (isBrowseByDay()) {
      return getFlexibleFilterText();
    }
    if (hasValidStartTime() && hasValidEndTime()) {
      return getValidStartAndEndFilterText();
    }
    if (hasValidStartTime()) {
      return getValidStartFilterText();
    }
    return getString(R.string.current_time);
  }

  private String getValidStartFilterText() {
    return timeHelper.friendlyDayTimeFormat(getStart());
  }

  private String getValidStartAndEndFilterText() {
    return timeHelper.friendlyFormatStartEndTime(getStart(), getEnd());
  }

  private String getFlexibleFilterText() {
    // The start is snapped to a half hour before classifying, so today or tomorrow is judged on
    // the snapped time. Example output: "Today (date text)".
    LocalDateTime jumped = timeHelper.jumpToNearestHalfHour(getStart());

    boolean today = timeHelper.isToday(jumped);
    boolean tomorrow = timeHelper.isTomorrow(jumped);
    String dateString = timeHelper.formatDateForBrowseByDay(jumped);

    if (today || tomorrow) {
      return String.format(
          "%s (%s)",
          activity.getString(today ? R.string.today : R.string.tomorrow),
          dateString
             );
    } else {
      return dateString;
    }
  }

  /**
   * Floating searches hide the time filter; every other type shows it.
   */
  private int getTimeFilterVisibility() {
    return getSelectedServiceType() == ServiceType.FLOATING
        ? View.GONE
        : View.VISIBLE;
  }

  private int getModelFilterButtonVisibility() {
    return getSelectedServiceType() == ServiceType.ROUND_TRIP
        ? View.VISIBLE
        : View.GONE;
  }

  private boolean getModelFilterButtonSelected() {
    return !getVehicleFilter().getFilterId()
        .equals(ALL_VEHICLES_ID);
  }

  /**
   * The placeholder has no position, so postSearchRequest reports no search position until a
   * position is supplied through copyCriteriaWithPosition.
   */
  private SearchCriteria defaultSearchCriteria() {
    NamedLocation currentLocationPlaceHolder =
        new NamedLocation(null,
            getString(R.string.search_current_location),
            LocationSearchType.CURRENT_LOCATION);

    return new SearchCriteria().copyWithLocation(currentLocationPlaceHolder);
  }

  private LocalDateTime getStart() {
    return searchCriteria.getStartTime();
  }

  private LocalDateTime getEnd() {
    return searchCriteria.getEndTime();
  }

  private VehicleFilter getVehicleFilter() {
    return searchCriteria.getVehicleFilter();
  }

  private String getLocationDisplayText() {
    return searchCriteria.getSearchLocation().getDisplayText();
  }

  private GeoPosition getLocationPosition() {
    return searchCriteria.getSearchLocation().getPosition();
  }

  private LocationSearchType getLocationSearchType() {
    return searchCriteria.getSearchLocation().getLocationSearchType();
  }

  private GeoPosition getPreviousSearchPosition() {
    // Null until the first posted search.
    return previousSearchCriteria == null ? null
        : previousSearchCriteria.getSearchLocation().getPosition();
  }

  /**
   * Replaces only the position, keeping the current name and search type.
   */
  private SearchCriteria copyCriteriaWithPosition(GeoPosition geoPosition) {
    return searchCriteria.copyWithLocation(new NamedLocation(
        geoPosition,
        searchCriteria.getSearchLocation().getName(),
        searchCriteria.getSearchLocation().getLocationSearchType()));
  }

  /**
   * Replaces only the name, keeping the position and search type.
   */
  private SearchCriteria copyCriteriaWithName(String locationName) {
    return searchCriteria.copyWithLocation(new NamedLocation(
        searchCriteria.getSearchLocation().getPosition(),
        locationName,
        searchCriteria.getSearchLocation().getLocationSearchType()));
  }

  private String defaultLocationName() {
    return getString(R.string.selected_location_default_text);
  }

  private void saveInstanceState(Bundle outState) {
    // Only the criteria, service type and location identifier are saved; the previous criteria,
    // pending flag and tracking values start fresh after recreation.
    final InstanceState toSave = new InstanceState();

    toSave.searchCriteria = searchCriteria;
    toSave.searchServiceType = searchServiceType;
    toSave.locationIdentifier = locationIdentifier;

    outState.putSerializable(BUNDLE_SEARCH_CONTROLLER_STATE, toSave);
  }

  private void restoreInstanceState(Bundle savedInstanceState) {
    final InstanceState instanceState = (InstanceState) savedInstanceState.getSerializable(
        BUNDLE_SEARCH_CONTROLLER_STATE);

    // A Bundle without this key leaves the default criteria from onCreateView in place.
    if (instanceState != null) {
      searchCriteria = instanceState.searchCriteria;
      searchServiceType = instanceState.searchServiceType;
      locationIdentifier = instanceState.locationIdentifier;
    }
  }

  /**
   * Its fields are serialized along with it, so SearchCriteria must also be serializable for
   * putSerializable to succeed.
   */
  static class InstanceState implements Serializable {

    String locationIdentifier;
    SearchCriteria searchCriteria;
    ServiceType searchServiceType;
  }
}
