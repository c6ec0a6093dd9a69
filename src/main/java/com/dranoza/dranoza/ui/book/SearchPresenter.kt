/*
 * Backs the map and list car search screen. It holds the current SearchCriteria, runs searches
 * through searchUseCase and turns their results into SearchViewState, which the view observes
 * through LiveData and one-shot actions. start subscribes once to the search-result, home-zone and
 * driver streams. updateSearchCriteria stores new criteria, marks loading and calls
 * searchUseCase.search, and the answer returns through handleSearchResults. The search location
 * can come from the device after permission checks, the driver's preferred address, a chosen map
 * area, the filter screen or a REVIEW_AND_PAY bundle, whose vehicle is then looked for among the
 * results. User-started searches are gated on the driver's status, and coroutines run in a
 * SupervisorJob that is cancelled in onCleared.
 */
package com.dranoza.dranoza.ui.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.GeocodeResult
import com.dranoza.dranoza.api.repositories.PushSettingsRepository
import com.dranoza.dranoza.api.repositories.PushSettingsResult
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.events.locations.LocationSelected
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.DynamoDBHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getFormattedSearchBarText
import com.dranoza.dranoza.helpers.nextHalfHour
import com.dranoza.dranoza.map.ServiceMappable
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.model.NULL_LOCATION
import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.search.DEFAULT_FLEX_FILTER
import com.dranoza.dranoza.ui.search.NULL_SEARCH_CRITERIA
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.search.SearchFilterActivity
import com.dranoza.dranoza.ui.search.SearchFilterNavigationRequest
import com.dranoza.dranoza.ui.search.SearchUseCase
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

class SearchPresenter @Inject constructor(
    private val accountRepository: AccountRepository,
    private val timeHelper: TimeHelper,
    private val infoDialogViewController: SearchResultsInfoDialogViewController,
    private val locationHelper: LocationHelper,
    private val driverRepository: DriverRepository,
    private val permissionsHelper: PermissionsHelper,
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val searchUseCase: SearchUseCase,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val dynamoDBHelper: DynamoDBHelper,
    private val urgencyMessagingModelHelper: UrgencyMessagingModelHelper,
    private val pushSettingsRepository: PushSettingsRepository,
    viewModelTools: BaseViewModelTools,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val featureSwitch: FeatureSwitch,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(viewModelTools), CoroutineScope {

    /**
     * Receives a new value on every viewState assignment through the observable delegate below, so
     * observers see each intermediate copy, including both steps of the two-step update in
     * updateSearchCriteria.
     */
    val viewStateLiveData = MutableLiveData<SearchViewState>()

    val viewLoadingStateLiveData = MutableLiveData<SearchViewLoadingState>()

    val showNoResultsDialogLiveAction = SingleLiveAction()

    val dismissNoResultsDialogLiveAction = SingleLiveAction()

    val flexDialogLiveAction = SingleLiveAction()

    val showLocationServicesNotAvailableDialogLiveAction = SingleLiveAction()

    val getLocationLiveAction = SingleLiveAction()

    val locateMeLiveAction = SingleLiveAction()

    /**
     * Both events carry the full marker location id. The plain one is posted for marker taps by
     * the user, and the zoom variant for selections made in code (see onMapMarkerSelected).
     */
    val animateMapCameraLiveAction = SingleLiveEvent<String>()
    val animateMapCameraWithZoomLiveAction = SingleLiveEvent<String>()

    val showParkingRulesLiveAction = SingleLiveAction()

    /**
     * Carries the driver's preferred address, which is null when posted from onBottomSheetClicked
     * before any driver result has arrived.
     */
    val showSearchChoiceSheetAction = SingleLiveEvent<UserAddress?>()

    val hideSearchChoiceSheetAction = SingleLiveAction()

    val onBackPressedCalledAction = SingleLiveAction()

    val cartAbandonmentCarFound = SingleLiveEvent<VehicleWithLocation>()

    val cartAbandonmentCarUnavailable = SingleLiveAction()

    val hideUrgencyBannerAction = SingleLiveAction()
    val vehicleSelectedAction = SingleLiveEvent<VehicleSelectedData>()

    /**
     * Carries the value of searchUseCase.getPendingSearch() at the moment searchStarted is called.
     */
    val pendingSearchAction = SingleLiveEvent<Boolean>()

    val showAccountTooltipAction = SingleLiveEvent<String?>()

    /**
     * Stored by start only when its category is REVIEW_AND_PAY, and cleared after a successful
     * search has been handled. While it is set, handleDriverResult does not offer the search
     * choice sheet.
     */
    var cartAbandonmentBundle: Bundle? = null
    /**
     * Read from the bundle in createSearchCriteria and matched against vehicle ids in
     * onCartAbandonmentSearchSuccess.
     */
    var cartAbandonmentVehicleId: String? = null
    /**
     * Latest driver from the repository stream. It stays null until the first success, and
     * statusHelper.canSearch and the tooltip logic receive that null until then.
     */
    private var driver: Driver? = null

    /**
     * Each assignment sets viewStateLiveData.value, even when the new state equals the old one.
     * LiveData.setValue has to run on the main thread.
     */
    var viewState: SearchViewState by Delegates.observable(SearchViewState()) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    /**
     * Mirrors each assignment into viewLoadingStateLiveData the same way viewState does.
     */
    var viewLoadingState: SearchViewLoadingState by Delegates.observable(SearchViewLoadingState.IDLE) { _, _, newValue ->
        viewLoadingStateLiveData.value = newValue
    }

    /**
     * Guards start so that the subscriptions and the cart-abandonment search are set up only once
     * per presenter, even if start is called again.
     */
    private var initialized = false

    /**
     * Set true on every successful search result, and also when a driver arrives while a
     * cart-abandonment bundle is stored. Nothing here resets it.
     */
    var successfullySearched = false

    /**
     * Set true by showAccountTooltipAlert, so the account tooltip is shown at most once per
     * presenter.
     */
    var isAccountTooltipAlertShown = false


    /**
     * Filled asynchronously by setSelectedAccount and stays emptyDriverAccount until the account
     * stream emits.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    /**
     * Returns whether the back press was consumed. In list view it switches to the map and returns
     * true; in map view it fires onBackPressedCalledAction and returns false.
     */
    fun getHandleOnBackPressedEnabled(): Boolean {
        return when (viewState.resultsView) {
            ResultsView.MAP_RESULTS_VIEW -> {
                onBackPressedCalledAction.call()
                false
            }

            ResultsView.LIST_RESULTS_VIEW -> {
                viewState = viewState.switchToMap()
                true
            }
        }
    }

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others. The default
     * dispatcher is combined in here, but the launches below pass the main dispatcher explicitly.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = dispatcherFactory.getDefault() + job

    /**
     * Cancelling the job stops any coroutine still suspended on a permission request once the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Besides answering, this switches the state back to the map whenever the list is showing, and
     * then returns true.
     */
    fun isListViewDisplayed(): Boolean {
        return when (viewState.resultsView) {
            ResultsView.MAP_RESULTS_VIEW -> false

            ResultsView.LIST_RESULTS_VIEW -> {
                viewState = viewState.switchToMap()
                true
            }
        }
    }

    /**
     * Only a Success updates the registration, passing this driver's marketing push setting. Every
     * other result is ignored.
     */
    private fun onNotificationSettingsResult(result: PushSettingsResult, driverId: String) {
        if (result is PushSettingsResult.Success) {
            dynamoDBHelper.updateRegistration(result.pushSettings.marketing, driverId)
        }
    }

    /**
     * The bundle check runs on every call, but the setup below runs only on the first. The
     * cart-abandonment search starts only if this call's bundle is non-null and the stored bundle
     * has category REVIEW_AND_PAY.
     */
    fun start(cartAbandonmentBundle: Bundle?) {
        if (cartAbandonmentBundle != null) {
            val bundle = cartAbandonmentBundle

            // Bundles of any other category are not stored, so shouldUseCartAbandonmentFlow stays
            // false for them.
            if (bundle.getString("category") == "REVIEW_AND_PAY") {
                this.cartAbandonmentBundle = cartAbandonmentBundle
            }
        }
        if (!initialized) {
            setSelectedAccount()
            searchCriteria = searchCriteria.copy(
                accountId = accountRepository.getSelectedAccountId()
            )
            // The deep-link flag is consumed: it is copied into the criteria as the tracking
            // source and then cleared on the tracker.
            if (tracker.isFromSearchDeepLink()) {
                searchCriteria = searchCriteria.copy(
                    trackingSource = SearchTrackingSource.DEEP_LINK
                )
                tracker.setFromSearchDeepLink(false)
            }

            // The first start always shows the map, whatever view was set before.
            viewState = viewState.switchToMap()

            // These subscriptions come before setupCartAbandonmentFlow so that the result of that
            // search reaches handleSearchResults.
            subscribe(searchUseCase.getSearchResultStream()) { handleSearchResults(it) }
            subscribe(searchUseCase.getHomezoneResultStream()) { handleHomeZoneResults(it) }
            subscribe(driverRepository.getDriver()) { handleDriverResult(it) }

            // cart abandonment setup
            if (cartAbandonmentBundle != null && shouldUseCartAbandonmentFlow()) {
                setupCartAbandonmentFlow(cartAbandonmentBundle)
            }

            initialized = true
        }
    }

    fun setupCartAbandonmentFlow(bundle: Bundle) {
        // updateSearchCriteria sets IN_PROGRESS again, so the loading state is assigned twice on
        // this path.
        viewLoadingState = SearchViewLoadingState.IN_PROGRESS

        dynamoDBHelper.startSession(bundle)

        this.updateSearchCriteria(createSearchCriteria(bundle))
    }

    fun setSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount()) { account ->
            selectedAccount = account
        }
    }

    /**
     * Also stores the bundle's vehicle id as a side effect. Each time is parsed with its offset,
     * converted to the device's time zone and stripped to a local date-time. For example, a start
     * of 10:00 and an end of 13:30 give a duration of 3, because a Period with only an hours field
     * drops the remaining minutes.
     */
    fun createSearchCriteria(bundle: Bundle): SearchCriteria {
        cartAbandonmentVehicleId = bundle.getString("vehicle_id")

        val searchLocation = createSearchLocationFromBundle(bundle)

        Log.d(TAG, "Reservation start time: ${bundle.getString("reservation_start_time")}")
        Log.d(TAG, "Reservation end time: ${bundle.getString("reservation_end_time")}")
        Log.d(TAG, "Vehicle ID: ${bundle.get("vehicle_id")}")
        Log.d(TAG, "Engagement ID: ${bundle.getString("engagement_uid")}")

        var startTime: LocalDateTime
        var endTime: LocalDateTime
        val duration: Int
        try {
            startTime =
                DateTime(
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                        .parseDateTime(bundle.getString("reservation_start_time")),
                    DateTimeZone.getDefault()
                ).toLocalDateTime()

            Log.d(
                TAG,
                "Start date time " + startTime.toString(ISODateTimeFormat.dateTimeNoMillis())
            )

            endTime =
                DateTime(
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                        .parseDateTime(bundle.getString("reservation_end_time")),
                    DateTimeZone.getDefault()
                ).toLocalDateTime()

            Log.d(
                TAG,
                "End date time " + endTime.toString(ISODateTimeFormat.dateTimeNoMillis())
            )
            // Computed before any adjustment below, so a start that is moved forward keeps the
            // original booking length.
            duration = Period(startTime, endTime, PeriodType.hours()).hours
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, e.message.toString())

            // If the times can't be parsed we pick the next suitable half hour and assume a 1 hour booking.
            startTime = nextHalfHour(timeHelper.getCurrentLocalDateTime())
            endTime = nextHalfHour(timeHelper.getCurrentLocalDateTime()).plusHours(1)
            duration = 1
            loggingHelper.logException(
                IllegalArgumentException("Error when creating search criteria ${e.message}")
            )
        }

        // In case startTime is in the past, use the current date of the phone to figure out the next suitable half an
        // hour for booking. In that case endTime will be the startTime + whatever the booking duration originally was.
        // Duration variable is also saved before the time adjustment so we can use it here
        if (startTime.isBefore(timeHelper.getCurrentLocalDateTime())) {
            // Example: parsed 09:00 to 12:00 (duration 3) while the phone is already past 09:00.
            // The start becomes nextHalfHour of the current time, and the end is that start plus 3
            // hours.
            startTime = nextHalfHour(timeHelper.getCurrentLocalDateTime())
            endTime = startTime.plusHours(duration)
        }

        // In case endTime is in the past(duration check has been skipped), we need to adjust to assume a 1 hour
        // booking again.
        if (endTime.isBefore(timeHelper.getCurrentLocalDateTime())) {
            endTime = nextHalfHour(timeHelper.getCurrentLocalDateTime()).plusHours(1)
        }

        // Every cart-abandonment search is a non-flexible round trip over all vehicle types,
        // tagged as an auto search with the abandonment-search variant and the currently selected
        // account.
        return SearchCriteria().copy(
            searchLocation = searchLocation,
            pickupTime = startTime,
            dropOffTime = endTime,
            serviceType = ServiceType.ROUND_TRIP,
            vehicleTypeFilter = ALL_VEHICLE_TYPES,
            isFlexible = false,
            trackingSource = SearchTrackingSource.AUTO_SEARCH,
            accountId = accountRepository.getSelectedAccountId(),
            flexFilter = DEFAULT_FLEX_FILTER,
            variant = "abandonment-search"
        )
    }

    /**
     * Returns the first entry whose location id equals locationIdToMatch, or null when no entry
     * matches.
     */
    private fun firstVehicleWithLocationAtLocationId(
        list: List<VehicleWithLocation>,
        locationIdToMatch: String?
    ): VehicleWithLocation? {
        return list.firstOrNull { vehicleWithLocation ->
            vehicleWithLocation.nameableLocation.location.id == locationIdToMatch
        }
    }

    /**
     * Tracks the success itself, because onSearchSuccess skips tracking for non-empty
     * cart-abandonment results. The vehicle is looked for only among results of the criteria's
     * service type, which createSearchCriteria sets to ROUND_TRIP.
     */
    fun onCartAbandonmentSearchSuccess(success: SearchResult.Success) {
        viewLoadingState = SearchViewLoadingState.IDLE
        searchUseCase.trackSearchSucceeded(success, viewState.resultsView.screenName)
        // Hide search choice bottom sheet
        hideSearchChoiceSheetAction.call()

        updateViewForSearchResults(success)

        // Find car based on ID from cart abandonment
        val cartAbandonmentCar = getVehiclesWithLocationsFilteredByServiceType(
            success.locations,
            success.searchCriteria.serviceType
        ).firstOrNull {
            it.vehicle?.id == cartAbandonmentVehicleId
        }

        // On a match, the vehicle goes to the view through cartAbandonmentCarFound. Otherwise the
        // unavailable action fires and the miss is logged as an exception.
        if (cartAbandonmentCar != null) {
            cartAbandonmentCarFound.value = cartAbandonmentCar
        } else {
            Log.d(TAG, "Could not find $cartAbandonmentVehicleId")

            cartAbandonmentCarUnavailable.call()

            loggingHelper.logException(
                RuntimeException("No search result found for Cart abandonment $cartAbandonmentVehicleId")
            )
        }
    }

    /**
     * Non-success results are ignored, leaving driver and preferredLocation unchanged.
     */
    fun handleDriverResult(result: DriverRepositoryResult) {
        if (result is DriverRepositoryResult.Success) {
            preferredLocation = result.driver.namedLocationFromPreferredAddress()

            // Only show modal to search with preferred address if it's not already disabled by cart abandonment flow
            if (cartAbandonmentBundle == null) {
                // Posted rather than set, so delivery does not depend on the thread the driver
                // stream emits on.
                showSearchChoiceSheetAction.postValue(result.driver.preferredAddress)
            } else {
                successfullySearched = true

                // Hide search choice bottom sheet
                hideSearchChoiceSheetAction.call()
            }

            val driverId = result.driver.id
            this.driver = result.driver
            // Push settings are fetched for the selected account and this driver, and the result
            // goes to onNotificationSettingsResult.
            pushSettingsRepository.getPushSettings(
                accountRepository.getSelectedAccountId(),
                driverId
            )
                .doOnNext { }
                .subscribe { onNotificationSettingsResult(it, driverId) }
        }
    }

    /**
     * Nothing happens when isSearchAllowed refuses. A flexible search is forced to ROUND_TRIP
     * before the location is resolved; a non-flexible one keeps the criteria's service type.
     */
    fun performDefaultSearch(
        permissionsState: PermissionsState,
        isFlexible: Boolean
    ) {
        if (isSearchAllowed()) {
            hideSearchChoiceSheetAction.call()

            if (isFlexible) {
                searchCriteria = searchCriteria.copy(
                    serviceType = ServiceType.ROUND_TRIP,
                    isFlexible = true
                )
            }

            obtainLocationThenPerformSearch(permissionsState)
        }
    }

    /**
     * Opens the filter screen with the current criteria but the service type shown on screen. An
     * OK answer from that screen comes back through handleActivityResult.
     */
    fun onSearchToolbarClicked() {
        if (isSearchAllowed()) {
            tracker.track(Tracker.TrackableAction.TAPPED_MAP_SEARCH_BAR)

            // Tapping the search bar while a search is still pending is tracked as an interrupted
            // search.
            if (searchUseCase.getPendingSearch()) {
                tracker.track(Tracker.TrackableAction.INTERUPTED_SEARCH)
            }

            doNavigationRequest(
                SearchFilterNavigationRequest(
                    searchCriteria.copy(
                        serviceType = viewState.serviceType
                    )
                )
            )
        }
    }

    fun onVehicleSelectedClicked(vehicleDetailViewState: VehicleSelectedData) {
        vehicleSelectedAction.postValue(vehicleDetailViewState)
    }

    fun searchStarted() {
        pendingSearchAction.postValue(searchUseCase.getPendingSearch())
    }

    fun onMapClicked() {
        viewState = viewState.switchToMap()

        trackToggledSearchView(ResultsView.MAP_RESULTS_VIEW)
    }

    /**
     * Ignored while a search is pending, so the list cannot open before results arrive.
     */
    fun onListClicked() {
        if (!searchUseCase.getPendingSearch()) {
            viewState = viewState.switchToList()

            trackToggledSearchView(ResultsView.LIST_RESULTS_VIEW)
        }
    }

    /**
     * Event bus subscriber. It reruns the search under the newly selected account, then resets the
     * selection, marker and locate-me state and clears the shown data.
     */
    @Subscribe
    fun onAccountSwitched(accountSwitchedEvent: AccountSwitchedEvent) {
        updateSearchCriteria(searchCriteria.copy(accountId = accountRepository.getSelectedAccountId()))

        // This runs after updateSearchCriteria has already refreshed the view, so it overrides
        // that refresh's searchPosition and locateMeVisibility.
        viewState = viewState.copy(
            emptyStateVisibility = View.GONE,
            locateMeVisibility = View.INVISIBLE,
            isVehicleSelected = false,
            searchPosition = null
        )

        viewState = viewState.clearData()
    }

    /**
     * PERMANENTLY_DENIED sends the user to the settings screen, and any other non-granted state
     * opens the system dialog. Both suspend on the main dispatcher until they are answered.
     */
    fun onLocateMeButtonClick(existingPermissionState: PermissionsState) {
        launch(dispatcherFactory.getMain()) {
            val permissionState =
                when (existingPermissionState) {
                    PermissionsState.ALL_GRANTED -> PermissionsState.ALL_GRANTED
                    PermissionsState.PERMANENTLY_DENIED -> permissionsHelper.requestPermissionsInSettings(
                        actionRequestPermissionsViaSettings,
                        locationPermissions()
                    )
                    else -> requestPermissions()
                }

            if (permissionState == PermissionsState.ALL_GRANTED) {
                // When the search is already around the current location, the button stays hidden;
                // otherwise it stays visible while locating.
                val visibility = when {
                    searchCriteria.locationSearchType == LocationSearchType.CURRENT_LOCATION -> View.INVISIBLE
                    else -> View.VISIBLE
                }

                viewState = viewState.copy(
                    locateMeVisibility = visibility,
                    isLocating = true
                )

                locateMeLiveAction.call()
            }
        }
    }

    /**
     * Centres the camera on the position and searches there, labelled with the current-location
     * string. Because the type is CURRENT_LOCATION, updateSearchCriteria sets no marker.
     */
    fun onGeoPositionAcquired(geoPosition: GeoPosition) {
        viewState = viewState.copy(cameraPosition = geoPosition)

        updateSearchCriteria(
            searchCriteria.copy(
                searchLocation = NamedLocation(
                    geoPosition,
                    resourceHelper.getString(R.string.search_current_location),
                    LocationSearchType.CURRENT_LOCATION
                )
            )
        )
    }

    /**
     * Clears the loading state set by acquireGeoPosition and shows a message. No search is
     * started.
     */
    fun onGeoPositionTimeout() {
        viewLoadingState = SearchViewLoadingState.IDLE

        showMessage(R.string.on_demand_car_search_location_not_set)
    }

    fun onSearchFilterUpdate(newSearchCriteria: SearchCriteria) {
        updateSearchCriteria(newSearchCriteria)
    }

    /**
     * Stores the criteria, refreshes the view from them, marks loading and calls
     * searchUseCase.search. Results come back through the stream subscribed in start, where
     * handleSearchResults resets loading to IDLE.
     */
    fun updateSearchCriteria(newSearchCriteria: SearchCriteria) {
        searchCriteria = newSearchCriteria

        if (featureSwitch.isEnabled(FeatureFlag.URGENCY_MESSAGING)) {
            urgencyMessagingModelHelper.setUrgencyHotspots(newSearchCriteria)
        }

        // Current-location searches get no search marker; every other location type shows one at
        // the search position.
        val markerPosition = when {
            searchCriteria.locationSearchType == LocationSearchType.CURRENT_LOCATION -> null
            else -> searchCriteria.searchPosition
        }

        viewState = viewState.updateFromSearchCriteria(newSearchCriteria)
        viewState = viewState.copy(
            searchBarText = searchBarText(),
            locateMeVisibility = View.INVISIBLE,
            searchPosition = markerPosition
        )

        viewLoadingState = SearchViewLoadingState.IN_PROGRESS

        searchUseCase.search(searchCriteria)
    }

    /**
     * A home zone is kept only while FLOATING is the shown service type. A success for any other
     * type, or any non-success result, sets EMPTY_HOMEZONE.
     */
    fun handleHomeZoneResults(result: CommunityHomeZoneResult) {
        viewState = if (result is CommunityHomeZoneResult.Success &&
            viewState.serviceType == ServiceType.FLOATING
        ) {
            viewState.copy(homeZone = result.homeZone)
        } else {
            viewState.copy(homeZone = HomeZone.EMPTY_HOMEZONE)
        }
    }

    /**
     * Dispatches the three result kinds, and each handler sets the loading state back to IDLE.
     */
    fun handleSearchResults(searchResult: SearchResult) {
        when (searchResult) {
            is SearchResult.Success -> onSearchSuccess(searchResult)
            is SearchResult.Failure -> onSearchFailure(searchResult)
            is SearchResult.NonHotSpotFailure -> onNonHotSpotFailure()
        }
    }

    /**
     * Locate-me becomes visible once the camera settles outside the tolerance around
     * searchCriteria.searchPosition. Every camera-idle event also clears isNavigating.
     */
    fun onCameraIdle(newCameraPosition: GeoPosition) {
        val isLocateMeVisible = !isNewPositionCloseEnough(newCameraPosition)

        viewState = viewState.copy(
            locateMeVisibility = if (isLocateMeVisible) View.VISIBLE else View.INVISIBLE,
            cameraPosition = newCameraPosition,
            isNavigating = false
        )
    }

    fun onServiceTypeSelection(serviceType: ServiceType) {
        updateViewForServiceType(serviceType)

        tracker.track(
            Tracker.TrackableAction.MAP_SERVICE_DROPDOWN_SELECTED,
            EventAttribute("Service Type", serviceType.trackableName)
        )
    }

    /**
     * The marker id carries both a service type and a base location id, read through
     * ServiceMappable. The service type switch runs first, so filteredVehiclesWithLocations
     * matches the marker's type before the vehicle lookup.
     */
    fun onMapMarkerSelected(locationSelected: LocationSelected) {
        val locationId = locationSelected.locationId

        val serviceType = ServiceMappable.getServiceType(locationId)

        if (serviceType != viewState.serviceType) {
            updateViewForServiceType(serviceType)
        }

        val localLocationId = ServiceMappable.getBaseLocationId(locationId)

        // View state to indicate a vehicle has been selected
        val selectedVehicle =
            firstVehicleWithLocationAtLocationId(viewState.filteredVehiclesWithLocations, localLocationId)

        // Falls back to index 0 when no vehicle sits at the selected location.
        val index = if (selectedVehicle != null) {
            viewState.filteredVehiclesWithLocations.indexOf(selectedVehicle)
        } else {
            0
        }

        viewState = viewState.copy(
            isVehicleSelected = true,
            selectedVehicleIndex = index,
            isServiceTypeChanged = false
        )

        // A user tap only animates to the marker; a selection made in code also zooms.
        if (locationSelected.isUserSelection) {
            // Tracks -1 when no vehicle matched the location.
            val vehicleId = selectedVehicle?.vehicle?.id ?: -1

            tracker.track(Tracker.TrackableAction.TAPPED_MAP_PINS, mapOf("Vehicle ID" to vehicleId))

            animateMapCameraLiveAction.postValue(locationId)
        } else {
            animateMapCameraWithZoomLiveAction.postValue(locationId)
        }
    }

    fun onMapMarkerDeselected() {
        viewState = viewState.copy(isVehicleSelected = false)
    }

    /**
     * Searches at the map position under a placeholder name, then reverse-geocodes the position.
     * handleGeocodeResult swaps in the real name without searching again.
     */
    fun onSearchThisAreaSelected(position: GeoPosition) {
        if (isSearchAllowed()) {
            val searchLocation = NamedLocation(
                position,
                resourceHelper.getString(R.string.selected_location_default_text),
                LocationSearchType.MAP_MOVED
            )

            val updatedSearchCriteria = searchCriteria.copy(
                searchLocation = searchLocation,
                trackingSource = SearchTrackingSource.SEARCH_THIS_AREA
            )

            viewState = viewState.copy(cameraPosition = position)

            updateSearchCriteria(updatedSearchCriteria)

            updateSearchAddress()
        }
    }

    fun onParkingRulesSelected() {
        tracker.track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.FLEX_DIALOG_SOURCE
        )

        showParkingRulesLiveAction.post()
    }

    fun onParkingRulesLoading() {
        viewLoadingState = SearchViewLoadingState.IN_PROGRESS
    }

    fun onParkingRulesNotLoading() {
        viewLoadingState = SearchViewLoadingState.IDLE
    }

    fun onParkingRulesError() {
        showMessage(R.string.generic_failure_message)
    }

    /**
     * Opens the filter screen with the driver's preferred address, which is NULL_LOCATION until a
     * driver result has arrived.
     */
    fun searchFuture() {
        if (isSearchAllowed()) {
            val serviceType = viewState.serviceType

            val updatedSearchCriteria = searchCriteria.copy(
                searchLocation = preferredLocation,
                serviceType = serviceType
            )

            doNavigationRequest(SearchFilterNavigationRequest(updatedSearchCriteria))
        }
    }

    /**
     * Uses the first saved location. It keeps that location's position, replaces a null name with
     * an empty string and retypes it as SEARCHED_ADDRESS.
     */
    fun searchRecent() {
        if (isSearchAllowed()) {
            val location = searchedLocationKeeper.loadSavedLocations()[0] as NamedLocation
            val serviceType = viewState.serviceType

            val updatedSearchCriteria = searchCriteria.copy(
                searchLocation = NamedLocation(
                    location.position,
                    location.name ?: "",
                    LocationSearchType.SEARCHED_ADDRESS
                ),
                serviceType = serviceType
            )
            doNavigationRequest(SearchFilterNavigationRequest(updatedSearchCriteria))
        }
    }

    fun trackSearchSelectedOption(selectedOption: String, numberOfOptions: Int) {
        tracker.track(
            Tracker.TrackableAction.TAPPED_TEST_SEARCH_MODAL,
            EventAttribute("Search Selection", selectedOption),
            EventAttribute("Number Of Options", numberOfOptions)
        )
    }

    enum class ResultsView(val screenName: String) {
        MAP_RESULTS_VIEW("Map"), LIST_RESULTS_VIEW("List")
    }

    /**
     * Filters the full result list already held in viewState.locations, so switching type needs no
     * new search. viewState.serviceType is updated before getHomezone because
     * handleHomeZoneResults checks it when the answer arrives.
     */
    fun updateViewForServiceType(serviceType: ServiceType) {
        val vehiclesWithLocationsFilteredByServiceType =
            getVehiclesWithLocationsFilteredByServiceType(viewState.locations, serviceType)

        val locationsFilteredByServiceType =
            getLocationsFilteredByServiceType(viewState.locations, serviceType)

        // True only when the type actually changes. Repeating the same type resets it to false.
        var isServiceTypeChanged = false

        if (viewState.serviceType != serviceType) {
            isServiceTypeChanged = true
        }

        viewState = viewState.copy(
            serviceType = serviceType,
            nameableLocations = locationsFilteredByServiceType,
            filteredVehiclesWithLocations = vehiclesWithLocationsFilteredByServiceType,
            isServiceTypeChanged = isServiceTypeChanged
        )

        searchUseCase.getHomezone(searchCriteria.searchPosition)
    }

    fun findUrgencyViewsForLocationId(locationId: String) =
        urgencyMessagingModelHelper.findUrgencyViewsForLocationId(locationId)

    fun goToCartAbandonmentDetailsScreen(selectionDetails: SearchSelectionDetails) {
        doNavigationRequest(CartAbandonmentNavigationRequest(selectionDetails))
    }

    /**
     * Only an OK result from the filter screen starts a search, and data must then be non-null
     * because it is unwrapped with !!.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1400 is the request code of the search filter screen
        if (requestCode == 1400 &&
            resultCode == Activity.RESULT_OK
        ) {
            hideSearchChoiceSheetAction.call()

            onSearchFilterUpdate(SearchFilterActivity.searchCriteriaFromIntent(data!!))
        }
    }

    fun registerDynamoDBHelper() {
        dynamoDBHelper.obtainCognitoTokenAndRegister()
    }

    fun refreshCognitoToken() {
        dynamoDBHelper.refreshCognitoToken()
    }

    /**
     * Returns false for fraud, an expired licence or a suspended account, and shows the matching
     * message, dialog or licence prompt first. Any other status allows the search. driver is
     * passed as it stands, which is null before the driver stream emits.
     */
    private fun isSearchAllowed(): Boolean {
        return when (statusHelper.canSearch(driver)) {
            StatusType.FRAUD -> {
                showMessage(resourceHelper.getGenericFailureMessage())
                return false
            }
            StatusType.EXPIRED_LICENSE -> {
                showExpiredLicense(this::onUpdateLicenseButtonClicked)
                return false
            }
            StatusType.SUSPENDED_ACCOUNT -> {
                actionShowAccountSuspendedDialog.call()
                return false
            }
            else -> {
                true
            }
        }
    }

    private fun onUpdateLicenseButtonClicked() {
        showUpdateLicencePage.call()
    }

    /**
     * Clears the results and the urgency banner, then offers a bottom sheet whose button reopens
     * the search choice sheet. Unlike onSearchFailure, it logs nothing.
     */
    private fun onNonHotSpotFailure() {
        viewLoadingState = SearchViewLoadingState.IDLE
        viewState = viewState.clearData()
        viewState = viewState.updateViewForNoSearchResults()
        hideUrgencyBannerAction.call()

        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.no_cars_found_title,
                R.string.no_cars_found_description,
                buttonText = R.string.no_cars_found_button_label,
                onClick = this::onBottomSheetClicked
            )
        )
    }

    private fun onBottomSheetClicked() {
        showSearchChoiceSheetAction.postValue(driver?.preferredAddress)
    }

    /**
     * Hides any earlier bottom sheet, clears the results and urgency banner, shows the failure
     * reason and logs it as an exception.
     */
    private fun onSearchFailure(failure: SearchResult.Failure) {
        hideBottomSheet()

        viewLoadingState = SearchViewLoadingState.IDLE
        viewState = viewState.clearData()
        viewState = viewState.updateViewForNoSearchResults()
        hideUrgencyBannerAction.call()

        showError(failure.reason)
        loggingHelper.logException(RuntimeException(failure.reason))
    }

    /**
     * The checks run in order: an empty result first, then cart abandonment, then normal results.
     * cartAbandonmentBundle is cleared once a success has been handled, so later successes take
     * the normal path.
     */
    private fun onSearchSuccess(success: SearchResult.Success) {
        hideBottomSheet()

        viewLoadingState = SearchViewLoadingState.IDLE

        // Tracking is skipped only for a non-empty cart-abandonment result, because
        // onCartAbandonmentSearchSuccess tracks that case itself. This keeps one tracking call per
        // success.
        if (success.locations.isEmpty() || !shouldUseCartAbandonmentFlow()) {
            searchUseCase.trackSearchSucceeded(success, viewState.resultsView.screenName)
        }

        successfullySearched = true

        // Hide search choice bottom sheet
        hideSearchChoiceSheetAction.call()

        if (success.locations.isEmpty()) {
            updateViewForNoSearchResults()

            hideUrgencyBannerAction.call()
        } else if (shouldUseCartAbandonmentFlow()) {
            onCartAbandonmentSearchSuccess(success)
        } else {
            updateViewForSearchResults(success)
        }

        cartAbandonmentBundle = null
    }

    /**
     * True only while a stored bundle has category REVIEW_AND_PAY.
     */
    private fun shouldUseCartAbandonmentFlow() =
        cartAbandonmentBundle?.getString("category") == "REVIEW_AND_PAY"

    /**
     * A position is built only when both lat and lng are present; otherwise NULL_GEO_POSITION is
     * used. The name is empty in both cases.
     */
    private fun createSearchLocationFromBundle(bundle: Bundle): SearchLocation {
        val latString = bundle.getString("lat")
        val lngString = bundle.getString("lng")

        return if (latString != null && lngString != null) {
            NamedLocation(
                GeoPosition(latString.toDouble(), lngString.toDouble()),
                "",
                LocationSearchType.SEARCHED_ADDRESS
            )
        } else {
            NamedLocation(
                GeoPosition.NULL_GEO_POSITION, "", LocationSearchType.SEARCHED_ADDRESS
            )
        }
    }

    /**
     * The locations must be stored in viewState before updateViewForServiceType runs, because it
     * filters those stored locations.
     */
    private fun updateViewForSearchResults(success: SearchResult.Success) {
        dismissNoResultsDialogLiveAction.call()

        showAccountToolTipAlert()

        checkForFirstTimeServicesSeen(success.serviceTypes)

        viewState = viewState.updateViewShowSearchResults()
        // Visible only when the results span more than one service type, such as [ROUND_TRIP,
        // FLOATING]. A single type hides it.
        val emptyStateVisibility = when {
            success.serviceTypes.size > 1 -> View.VISIBLE
            else -> View.GONE
        }

        viewState = viewState.copy(
            emptyStateVisibility = emptyStateVisibility,
            locations = success.locations
        )

        updateViewForServiceType(initialServiceType(success.serviceTypes))
    }

    /**
     * Needs a driver and runs until a tooltip has been shown once. Drivers on the new platform
     * with several accounts get one of two account banners, chosen by the selected account and the
     * driver's other accounts. Otherwise, a selected account with affiliates gets the affiliate
     * message. When no branch shows anything, the flag stays false and a later result can try
     * again.
     */
    private fun showAccountToolTipAlert() {
        if (!isAccountTooltipAlertShown) {
            driver?.let { driver ->
                if (driver.newPlatformOnly && driver.hasMultipleAccounts()) {
                    if (selectedAccount.isUber() == true) {
                        resourceHelper.getString(R.string.account_search_uber_alert_banner_text).apply {
                            showAccountTooltipAlert(this)
                        }
                    } else if (driver.hasUberAccount()) {
                        resourceHelper.getString(R.string.account_search_personal_alert_banner_text).apply {
                            showAccountTooltipAlert(this)
                        }
                    }
                } else if (selectedAccount.affiliates.isNotEmpty()) {
                    showAffiliateTooltipMessage()
                }
            }
        }
    }

    /**
     * Example: a selected affiliate named Fleet gives current Fleet and previous Personal. An
     * affiliate with an empty name gives current Personal and previous the first affiliate's name.
     * Index 0 relies on the caller's check that affiliates is not empty. Nothing is shown when no
     * affiliate is selected.
     */
    private fun showAffiliateTooltipMessage() {
        accountRepository.getSelectedAffiliate()?.let { affiliate ->

            var currentAccount = "Personal"
            var previousAccount = "Personal"

            if (affiliate.name.isNotEmpty()) {
                currentAccount = affiliate.name
            } else {
                previousAccount = selectedAccount.affiliates[0].name
            }

            val tooltipText =
                resourceHelper.getString(
                    R.string.account_selected_banner_text,
                    currentAccount,
                    previousAccount
                )

            showAccountTooltipAlert(tooltipText)
        }
    }

    private fun showAccountTooltipAlert(tooltipText: String) {
        showAccountTooltipAction.value = tooltipText
        isAccountTooltipAlertShown = true
    }

    /**
     * Fires the no-results dialog, then clears the data and sets the empty-result view.
     */
    private fun updateViewForNoSearchResults() {
        showNoResultsDialogLiveAction.call()

        viewState = viewState.clearData()
        viewState = viewState.updateViewForNoSearchResults()
    }

    /**
     * Vehicles from matching locations are flattened in order. Each one is numbered by a counter
     * that starts at 0 on every call and advances as toMutableList consumes the sequence. Example:
     * filter ROUND_TRIP over A (round trip, 2 vehicles), B (floating, 1) and C (round trip, 1)
     * gives A 0, A 1, C 2; B's vehicle is left out.
     */
    private fun getVehiclesWithLocationsFilteredByServiceType(
        locations: List<Location>,
        serviceTypeToFilter: ServiceType
    ): MutableList<VehicleWithLocation> {
        var counter = 0
        return locations
            .asSequence()
            .filter { location -> location.serviceType == serviceTypeToFilter }
            .flatMap { location ->
                location.vehicles.asSequence().map { vehicle ->
                    VehicleWithLocation(vehicle, NameableLocation(location), counter++)
                }
            }
            .toMutableList()
    }

    /**
     * Same filter as above but gives one entry per location, including locations with no vehicles.
     */
    private fun getLocationsFilteredByServiceType(
        locations: List<Location>,
        serviceTypeToFilter: ServiceType
    ): MutableList<NameableLocation> {
        return locations
            .asSequence()
            .filter { location -> location.serviceType == serviceTypeToFilter }
            .map { location -> NameableLocation(location) }
            .toMutableList()
    }

    /**
     * Compares against the current search position, not the device's position.
     */
    private fun isNewPositionCloseEnough(position: GeoPosition): Boolean {
        val LOCATION_ERROR_TOLERANCE = 25

        return locationHelper.areNearWithinTolerance(
            position,
            searchCriteria.searchPosition,
            LOCATION_ERROR_TOLERANCE
        )
    }

    /**
     * Looks up a name for the current search position and passes the result to
     * handleGeocodeResult.
     */
    private fun updateSearchAddress() {
        subscribe(reverseGeocodeRepository.lookup(searchCriteria.searchLocation.position), this::handleGeocodeResult)
    }

    /**
     * Replaces only the location name, keeping position and search type. searchCriteria is
     * assigned directly so no new search starts, and a null display name falls back to the default
     * placeholder text.
     */
    private fun handleGeocodeResult(result: GeocodeResult) {
        val locationName = result.displayName()

        updateCriteriaWithLocationName(locationName ?: defaultLocationName()).let { updatedCriteria ->
            searchCriteria = updatedCriteria
        }

        viewState = viewState.copy(searchBarText = searchBarText())
    }

    /**
     * Fires the flex dialog only when floating results are present and the controller reports
     * floating as not yet seen.
     */
    private fun checkForFirstTimeServicesSeen(serviceTypes: List<ServiceType>) {
        if (serviceTypes.contains(ServiceType.FLOATING) && infoDialogViewController.isFirstTimeSeenFloating) {
            flexDialogLiveAction.call()
        }
    }

    private fun trackToggledSearchView(resultsView: ResultsView) {
        tracker.track(
            Tracker.TrackableAction.TOGGLED_SEARCH_VIEW,
            mapOf("Selected Results View" to resultsView.screenName)
        )
    }

    /**
     * Unlike onLocateMeButtonClick, a permanently denied state is not sent to settings here. Any
     * non-granted outcome falls back to the driver's preferred address.
     */
    private fun obtainLocationThenPerformSearch(existingPermissionState: PermissionsState) {
        launch(dispatcherFactory.getMain()) {
            val permissionState = when (existingPermissionState) {
                PermissionsState.PERMANENTLY_DENIED -> PermissionsState.PERMANENTLY_DENIED
                PermissionsState.ALL_GRANTED -> PermissionsState.ALL_GRANTED
                else -> requestPermissions()
            }

            if (permissionState == PermissionsState.ALL_GRANTED) {
                viewState = viewState.copy(isLocating = true)
                acquireGeoPosition()
            } else {
                usePreferredDriverAddressForSearch()
            }
        }
    }

    /**
     * With location services on, it marks loading and fires getLocationLiveAction;
     * onGeoPositionAcquired and onGeoPositionTimeout are the handlers for the outcome. With
     * services off, only the dialog action fires, and isLocating stays true from the caller.
     */
    private fun acquireGeoPosition() {
        if (locationHelper.activeLocationServicesEnabled()) {
            viewLoadingState = SearchViewLoadingState.IN_PROGRESS
            getLocationLiveAction.call()
        } else {
            showLocationServicesNotAvailableDialogLiveAction.call()
        }
    }

    /**
     * Suspends until the system dialog is answered. The two callbacks track the granted and denied
     * outcomes, both with the search-screen source.
     */
    private suspend fun requestPermissions(): PermissionsState {
        return permissionsHelper.requestPermissionsViaSystemDialog(
            actionRequestPermissions,
            locationPermissions(),
            {
                tracker.track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.SOURCE_SEARCH_SCREEN,
                        EventAttribute.Attribute.PERMISSION_GRANTED
                    )
                )
            },
            {
                tracker.track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.SOURCE_SEARCH_SCREEN,
                        EventAttribute.Attribute.PERMISSION_DENIED
                    )
                )
            })
    }

    /**
     * If no driver result has arrived yet, preferredLocation is still NULL_LOCATION and the camera
     * and search both use it.
     */
    private fun usePreferredDriverAddressForSearch() {
        viewState = viewState.copy(cameraPosition = preferredLocation.position)
        updateSearchCriteria(searchCriteria.copy(searchLocation = preferredLocation))
    }

    private fun updateCriteriaWithLocationName(locationName: String): SearchCriteria {
        return searchCriteria.copy(
            searchLocation =
            NamedLocation(
                searchCriteria.searchLocation.position,
                locationName,
                searchCriteria.searchLocation.locationSearchType
            )
        )
    }

    private fun defaultLocationName(): String {
        return resourceHelper.getString(R.string.selected_location_default_text)
    }

    private fun searchBarText(): String {
        return getFormattedSearchBarText(searchCriteria, timeHelper, resourceHelper)
    }

    private fun initialServiceType(serviceTypes: List<ServiceType>): ServiceType {
        // Round trip when there are service types but none of them is floating; floating otherwise
        return when {
            // Example: [ROUND_TRIP] gives ROUND_TRIP, while [ROUND_TRIP, FLOATING] and [] both
            // give FLOATING.
            serviceTypes.isNotEmpty() && !serviceTypes.contains(ServiceType.FLOATING) -> ServiceType.ROUND_TRIP
            else -> ServiceType.FLOATING
        }
    }

    /**
     * Declared last, but like every property initializer it runs during construction, before any
     * method here can be called.
     */
    var searchCriteria: SearchCriteria = NULL_SEARCH_CRITERIA

    /**
     * Set from the driver's preferred address in handleDriverResult and stays NULL_LOCATION until
     * then.
     */
    private var preferredLocation: NamedLocation = NULL_LOCATION
}
