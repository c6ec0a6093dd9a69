/*
 * Drives a trip cost estimate screen. It takes the vehicle's selection details and lets the user
 * search for a drop-off place. For each chosen place it requests a route from the vehicle's
 * position, then a cost estimate sized by that route's duration. Both results come back on the
 * main thread into handleDirectionResult and handleEstimateResult, which fold them into one
 * immutable view state published through LiveData. Each request kind has its own subscription and
 * loading flag, and a new request cancels a pending one of the same kind. Because the details and
 * map are lateinit, initialise must run before configureMap, and both must run before a location
 * is selected with saving on.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DirectionsResult
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepository
import com.dranoza.dranoza.api.repositories.FloatingEstimateResult
import com.dranoza.dranoza.api.repositories.RouteDirectionRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationSearchUseCase
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RouteHelper
import com.dranoza.dranoza.helpers.SearchLocationListener
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.FloatingEstimateParams
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters

import javax.inject.Inject

import kotlin.properties.Delegates

import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Implements SearchLocationListener, and initialise hands this instance to locationSearchUseCase,
 * so the overridden listener methods below take that use case's callbacks.
 */
class TripCostEstimateViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val floatingEstimateRepository: FloatingEstimateRepository,
    private val accountRepository: AccountRepository,
    private val mapHelper: MapHelper,
    private val routeDirectionRepository: RouteDirectionRepository,
    private val timeHelper: TimeHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val formatHelper: FormatHelper,
    private val routeHelper: RouteHelper,
    private val locationSearchUseCase: LocationSearchUseCase,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(baseViewModelTools), SearchLocationListener {
    /**
     * Last selected drop-off; it is lateinit, so onSetDestinationButtonClicked needs a prior
     * onLocationSelected.
     */
    private lateinit var searchLocation: SearchLocation
    private lateinit var selectionDetails: SearchSelectionDetails
    private lateinit var googleMap: GoogleMap

    /**
     * Formatted total from the last successful estimate; it is only assigned in
     * handleEstimateResult, so it must exist before the set-destination result is built.
     */
    private lateinit var costEstimate: String
    /**
     * Whole kilometres of the last found route, from integer division of metres, e.g. 12,345 m
     * gives 12; null until a route with a distance arrives.
     */
    private var distanceKm: Int? = null
    private lateinit var dropOffLocationName: String
    /**
     * Target of the current directions request; copied into the view state as the drop-off marker
     * position.
     */
    private var destinationGeoPosition: GeoPosition? = null
    private var homeZone: HomeZone? = null
    /**
     * Each flag goes true when its request is subscribed and false when the request completes or
     * is cancelled; loading combines the two.
     */
    private var loadingEstimate = false
    private var loadingDirections = false
    /**
     * Whether the current drop-off lies inside the selection's home zone; decides the seek button
     * and which low-charge text is built.
     */
    private var isValidHomeZone = false
    /**
     * Set by each successful directions result; it also decides whether the estimate result shows
     * the map.
     */
    var routeFound: Boolean = false

    /**
     * Start as already-unsubscribed placeholders, so the unsubscribe before the first request does
     * nothing.
     */
    private var estimateSubscription: Subscription = Subscriptions.unsubscribed()
    private var directionSubscription: Subscription = Subscriptions.unsubscribed()

    val viewStateLiveData = MutableLiveData<TripCostEstimateViewState>()
    /**
     * Each assignment posts the new state to viewStateLiveData. Because postValue may coalesce
     * rapid updates, observers can see only the last of several assignments made in one pass.
     */
    var viewState: TripCostEstimateViewState by Delegates.observable(TripCostEstimateViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    /**
     * Delivers the chosen drop-off name, position, cost and kilometres once, when the
     * set-destination button is pressed.
     */
    val finishLiveEvent = SingleLiveEvent<CostEstimateResult>()

    fun viewState(): LiveData<TripCostEstimateViewState> = viewStateLiveData

    /**
     * True while either the directions or the estimate request is in flight.
     */
    private val loading: Boolean
        get() = loadingEstimate || loadingDirections

    /**
     * The launching intent must carry a SearchSelectionDetails under this key; a missing or
     * differently typed extra makes the cast throw.
     */
    override fun initialize(intent: Intent) {
        super.initialize(intent)
        val details =
            intent.getSerializableExtra("SEARCH_SELECTION_DETAILS_EXTRA") as SearchSelectionDetails
        initialise(details)
    }

    /**
     * Stores the details and seeds the view state. It then preselects the details' destination or,
     * failing that, the last saved searched location. That preselection passes save=false, so the
     * location is not stored again and showHomeZonesOnMap, which needs the map, is skipped.
     */
    fun initialise(selectionDetails: SearchSelectionDetails) {
        this.selectionDetails = selectionDetails
        setInitialValues(selectionDetails)

        homeZone = selectionDetails.homeZone

        // Registers this instance as the use case's listener, along with the vehicle's position.
        locationSearchUseCase.initialise(this, false, selectionDetails.vehicle.position)

        (selectionDetails.destinationLocation ?: searchedLocationKeeper.loadSavedLatestLocation())
            ?.let { onLocationSelected(it, false) }

        trackScreenViewed()
    }

    /**
     * Keeps the map for later home-zone drawing, turns off buildings, the map toolbar and the
     * my-location button, and draws the zone; it reads selectionDetails, so initialise must have
     * run.
     */
    fun configureMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        with(googleMap) {
            isBuildingsEnabled = false
            mapHelper.disableMapToolbar(this)
            mapHelper.disableMyLocationButton(this)
            showHomeZonesOnMap()
        }
    }

    /**
     * Stops the search use case and cancels both pending requests, so no result handler runs after
     * the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        locationSearchUseCase.clear()
        estimateSubscription.unsubscribe()
        directionSubscription.unsubscribe()
    }

    /**
     * New search results replace the list and hide the map while the history list is shown.
     */
    override fun updatedSearchLocations(locations: List<SearchLocation>) {
        viewState = viewState.copy(
            showHistory = true,
            locations = locations,
            mapEnabled = false,
            isShowMap = false
        )
    }

    override fun showClearAndCancel(show: Boolean) {
        viewState = viewState.copy(showClear = show)
    }

    override fun showDriverAddressFailureMessage() {
        showMessage(resourceHelper.getString(R.string.driver_address_failure))
    }

    fun trackScreenViewed() {
        tracker.track(Tracker.TrackableAction.VIEWED_FLEX_COST_ESTIMATE_SCREEN)
    }

    /**
     * Returns the screen to list mode, dropping the route markers and polyline, and shows the
     * clear button only for a non-blank query. It then hands the query to the use case, whose
     * results come back through updatedSearchLocations.
     */
    fun search(searchParameters: SearchRequestParameters) {
        viewState = viewState.copy(
            queryHadFocus = false,
            showClear = searchParameters.query.isNotBlank(),
            isLoading = false,
            mapEnabled = false,
            pickUpPosition = null,
            dropOffPosition = null,
            points = listOf(),
            isShowMap = false,
            transistionTrip = false,
            showSetLocationButton = false
        )
        locationSearchUseCase.search(searchParameters)
    }

    /**
     * getDirections runs before the view state update; loadingDirections is already set by
     * doOnSubscribe at that point, so isLoading reflects the new request. The displayed name falls
     * back to displayText when the location has no name.
     */
    fun onLocationSelected(location: SearchLocation, save: Boolean = true) {
        searchLocation = location
        dropOffLocationName = location.name ?: location.displayText
        setMapEnabled()
        getDirections(location)
        checkForValidHomeZone(location)
        if (save) {
            saveSelectedLocation(location)
            showHomeZonesOnMap()
        }
        viewState = viewState.copy(
            displayedQuery = dropOffLocationName,
            queryHadFocus = true,
            showHistory = false,
            showClear = true,
            isLoading = loading
        )
    }

    // The warning is shown when the vehicle's range covers at most 90% of the route distance.
    private fun checkForLowCharge(meters: Int?) {
        // For a 50,000 m route, kilometers is 50.0 and the threshold is 45.0. A range of 40 km
        // gives canGo true and the warning shows; 46 km gives false. A null range or distance
        // leaves canGo null.
        val kilometers = meters?.toKilometers()
        val vehicle = selectionDetails.vehicle
        val canGo = vehicle.rangeKm?.let { kilometers?.let { kilometers -> it <= kilometers * 0.9 } }
        // Text is built whenever the vehicle is electric and both values are known, even when
        // canGo is false, but it is only shown when canGo is true.
        val text = if (vehicle.electric && canGo != null) {
            makeLowChargeWarningText()
        } else {
            ""
        }
        val showLowChargeWarning = vehicle.electric && canGo == true
        // Allows the seek button only outside the home zone and without a warning, overwriting the
        // value checkForValidHomeZone set.
        viewState = viewState.copy(
            allowSeekButton = !isValidHomeZone && !showLowChargeWarning,
            showLowChargeWarning = showLowChargeWarning,
            lowChargeWarningText = text
        )
    }

    /**
     * Null stays null; otherwise the division is exact, e.g. 1500 gives 1.5.
     */
    private fun Int?.toKilometers(): Double? = this?.div(METERS_IN_KILOMETER.toDouble())

    /**
     * Resets to the use case's initial autocomplete list with an empty query and no route. Pending
     * requests are not cancelled, so isLoading keeps the current loading value.
     */
    fun onClearButtonClicked(focused: Boolean = true) {
        viewState = viewState.copy(
            displayedQuery = "",
            locations = locationSearchUseCase.initialAutocompleteLocations,
            queryHadFocus = focused,
            showHistory = true,
            showClear = false,
            isLoading = loading,
            mapEnabled = false,
            pickUpPosition = null,
            dropOffPosition = null,
            points = listOf(),
            distance = "",
            isShowMap = false,
            transistionTrip = false,
            showSetLocationButton = false
        )
    }

    private fun setMapEnabled() {
        viewState = viewState.copy(showHistory = false, mapEnabled = true, isLoading = loading)
    }

    /**
     * Tracks the chosen coordinates and emits the result once through finishLiveEvent. It needs a
     * selected location and a successful estimate, since both searchLocation and costEstimate are
     * lateinit.
     */
    fun onSetDestinationButtonClicked() {
        val location = searchLocation.position
        val values = mapOf(
            "Lat" to location.latitude,
            "Lng" to location.longitude
        )
        tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_LOCATION_SET, values)
        finishLiveEvent.setValue(
            CostEstimateResult(
                dropOffLocationName,
                location,
                costEstimate,
                distanceKm
            )
        )
    }

    /**
     * Clears the helper's current zone before drawing the selection's home zone; it reads
     * googleMap, so configureMap must have run first.
     */
    fun showHomeZonesOnMap() {
        homeZoneHelper.clearHomeZone()
        selectionDetails.homeZone?.let {
            homeZoneHelper.addHomeZoneToMap(googleMap, it)
        }
    }

    /**
     * Only a success with at least one route fills the route data, and only the first route is
     * used; a failure shows and logs its reason. Either way the directions flag is cleared and the
     * view state is rebuilt, with the set-location button shown whenever routeFound is false.
     */
    fun handleDirectionResult(result: DirectionsResult) {
        var points = arrayListOf<HashMap<String, String>>()
        var duration = ""
        var formattedDuration = ""
        when (result) {
            is DirectionsResult.Success -> {
                routeFound = result.directions.routes.isNotEmpty()
                if (routeFound) {
                    // The readable duration gets an "x " prefix, or stays empty when it is absent.
                    duration = result.directions.duration?.let { "x $it" } ?: ""
                    points = routeHelper.getRoute(result.directions.routes[0])
                    formattedDuration =
                        routeHelper.getDuration(result.directions.routes[0]).toString()
                    // Runs before the estimate request, so the warning and seek button reflect
                    // this route's distance.
                    checkForLowCharge(result.directions.distanceValue)
                    distanceKm = result.directions.distanceValue?.div(1000)
                    // An estimate is requested only when the route carries a duration value, which
                    // getEstimateParams treats as seconds.
                    result.directions.durationValue?.toInt()?.let {
                        askForEstimate(searchLocation, it)
                    }
                }
            }
            is DirectionsResult.Failure -> {
                showMessage(result.reason)
                val errorMessage =
                    RuntimeException("Requested - Trip cost estimate, Received - direction result failure - ${result.reason}")
                loggingHelper.logException(errorMessage)
            }
        }
        // Cleared here as well as in doOnUnsubscribe, so loading is already false when isLoading
        // is computed below.
        loadingDirections = false
        // Replaces every occurrence of the minutes abbreviation resource with the minute
        // abbreviation resource.
        val formattedDurationWithoutSuffixes = formattedDuration.replace(
            resourceHelper.getString(R.string.minutes_abbreviation),
            resourceHelper.getString(R.string.minute_abbreviation)
        )
        viewState = viewState.copy(
            showHistory = false,
            isLoading = loading,
            mapEnabled = routeFound,
            pickUpPosition = selectionDetails.vehicle.position,
            dropOffPosition = destinationGeoPosition,
            points = points,
            distance = formattedDurationWithoutSuffixes,
            isShowMap = routeFound,
            transistionTrip = routeFound,
            stringDuration = duration,
            showSetLocationButton = !routeFound
        )
    }

    /**
     * Cancels any earlier directions request, so only the latest selection's route is handled. The
     * loading flag follows the subscription's lifetime, and the result is delivered on the main
     * thread.
     */
    private fun getDirections(location: SearchLocation) {
        destinationGeoPosition = location.position
        directionSubscription.unsubscribe()
        directionSubscription = routeDirectionRepository.getDirections(
            selectionDetails.vehicle.position,
            location.position)
            .doOnSubscribe { loadingDirections = true }
            .doOnUnsubscribe { loadingDirections = false }
            .observeOn(schedulerFactory.mainThread())
            .subscribe { result -> handleDirectionResult(result) }
    }

    /**
     * Clears loadingEstimate before the view state is rebuilt, so isLoading drops once directions
     * are done too. On failure the reason is shown and logged, and the view state is left as it
     * was.
     */
    fun handleEstimateResult(result: FloatingEstimateResult) {
        loadingEstimate = false
        when (result) {
            is FloatingEstimateResult.Success -> {
                costEstimate = formatHelper.getFormattedCost(result.floatingEstimate.totalAmount)
                viewState = viewState.copy(isLoading = loading,
                    isShowMap = routeFound,
                    transistionTrip = routeFound,
                    costOfTrip = costEstimate)
            }
            is FloatingEstimateResult.Failure -> {
                showMessage(result.reason)
                val errorMessage =
                    RuntimeException(
                        "Requested - Trip cost estimate, Received - Estimate result failure - ${result.reason}"
                    )
                loggingHelper.logException(errorMessage)
            }
        }
    }

    /**
     * Cancels a previous estimate request, so a late answer for an older route cannot overwrite
     * the current cost.
     */
    private fun askForEstimate(location: SearchLocation, duration: Int) {
        estimateSubscription.unsubscribe()
        estimateSubscription = floatingEstimateRepository
            .getFloatingEstimate(getEstimateParams(location, duration))
            .doOnSubscribe { loadingEstimate = true }
            .doOnUnsubscribe { loadingEstimate = false }
            .observeOn(schedulerFactory.mainThread())
            .subscribe { result -> handleEstimateResult(result) }
    }

    /**
     * The reservation window starts now and lasts the route duration in seconds, but never less
     * than MINIMUM_ESTIMATE_DURATION: 45 s becomes 60 s, and 600 s stays 600 s. The origin is the
     * vehicle's position and the destination is the chosen location.
     */
    private fun getEstimateParams(
        location: SearchLocation,
        duration: Int
    ): FloatingEstimateParams {
        val startTime = timeHelper.currentDateTime
        val endTime = startTime.plusSeconds(
            if (duration < MINIMUM_ESTIMATE_DURATION) {
                MINIMUM_ESTIMATE_DURATION
            } else {
                duration
            })
        return FloatingEstimateParams(
            carId = selectionDetails.vehicle.id,
            accountId = accountRepository.selectedAccountId,
            communityId = selectionDetails.vehicle.communityId,
            fromLatitude = selectionDetails.vehicle.position.latitude,
            fromLongitude = selectionDetails.vehicle.position.longitude,
            toLatitude = location.position.latitude,
            toLongitude = location.position.longitude,
            reservationRequestStartTime = startTime,
            reservationRequestEndTime = endTime,
            0
        )
    }

    /**
     * The drop-off name is empty and the flag false when the details carry no destination.
     */
    private fun setInitialValues(searchSelectionDetails: SearchSelectionDetails) {
        val pickupLocation = searchSelectionDetails.locationName
        val dropOffName = searchSelectionDetails.destinationLocation?.name ?: ""
        // Pick-up location name, displayed query and focus flag, in constructor order
        viewState = viewState.copy(
            pickupLocation,
            dropOffName,
            searchSelectionDetails.destinationLocation != null
        )
    }

    /**
     * Pushes the policy URL from resources to actionOpenCustomTabsUrl; the clickable span built in
     * makeLowChargeWarningText triggers it.
     */
    private fun showLearnMorePolicy() {
        actionOpenCustomTabsUrl
            .setValue(resourceHelper.getString(R.string.learn_more_policy_url))
    }

    /**
     * Inside the home zone the warning embeds the learn-more text as a clickable span; outside it,
     * a plain string is used. Every call also reports the text as an exception through
     * loggingHelper.
     */
    private fun makeLowChargeWarningText(): CharSequence {
        val lowChargeWarningText = if (isValidHomeZone) {
            val learnMoreLinkText = resourceHelper.getString(R.string.learn_more_link_text)
            val rawLowChargeWarningText = resourceHelper.getString(
                R.string.low_charge_warning_in_zipzone,
                learnMoreLinkText
            )
            formatHelper.addClickableSpanAction(
                rawLowChargeWarningText,
                learnMoreLinkText,
                Runnable { showLearnMorePolicy() })
        } else {
            resourceHelper.getString(R.string.low_charge_warning_out_zipzone)
        }
        val errorMessage = RuntimeException("Trip cost estimate - Low charge warning $lowChargeWarningText")
        loggingHelper.logException(errorMessage)
        return lowChargeWarningText
    }

    /**
     * Searched addresses are saved as they are and must be NamedLocation instances, or the cast
     * throws. Suggestions are rebuilt as a NamedLocation tagged SEARCHED_ADDRESS, and any other
     * type is not saved.
     */
    private fun saveSelectedLocation(location: SearchLocation) = when (location.locationSearchType) {
        LocationSearchType.SEARCHED_ADDRESS -> {
            searchedLocationKeeper.addAndSaveLatestLocation(location as NamedLocation)
        }
        LocationSearchType.SUGGESTION -> {
            searchedLocationKeeper.addAndSaveLatestLocation(NamedLocation(location.position,
                location.displayText,
                LocationSearchType.SEARCHED_ADDRESS))
        }
        else -> Unit
    }

    /**
     * Decides whether the position lies in the selection's home zone and tracks either an entered
     * or an invalid drop-off event with its coordinates. It then allows the seek button only
     * outside the zone, which checkForLowCharge may later tighten.
     */
    private fun checkForValidHomeZone(location: SearchLocation) {
        val checkForZone = homeZoneHelper.inAValidZone(location.position, selectionDetails.homeZone)
        isValidHomeZone = checkForZone
        val values = mapOf(
            "Lat" to location.position.latitude,
            "Lng" to location.position.longitude
        )
        if (isValidHomeZone) {
            tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_LOCATION_ENTERED, values)
        } else {
            tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_INVALID_LOCATION_ENTERED, values)
        }
        viewState = viewState.copy(allowSeekButton = !isValidHomeZone)
    }

    /**
     * Metres per kilometre for toKilometers, and the minimum reservation length in seconds for
     * getEstimateParams.
     */
    companion object {
        const val METERS_IN_KILOMETER = 1000
        const val MINIMUM_ESTIMATE_DURATION = 60
    }
}

const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
