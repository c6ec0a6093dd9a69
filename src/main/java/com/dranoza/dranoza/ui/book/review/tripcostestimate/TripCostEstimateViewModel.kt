/*
 * Drives the trip cost estimate screen. A chosen drop-off is checked against the vehicle's home
 * zone, routed from the vehicle's position and priced, and the result leaves through
 * finishLiveEvent. Control runs initialise → onLocationSelected → checkForValidHomeZone (plus a
 * search when outside the zone) → updateDirection → handleDirectionResult → askForEstimate →
 * handleEstimateResult. Every UI change is a copy of viewState, whose delegate posts it to
 * viewStateLiveData. A directions subscription and an estimate subscription are replaced on each
 * new request, and their two loading flags combine into the loading shown.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.directions.DirectionApiResponse
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RouteDirectionRepository
import com.dranoza.dranoza.api.repositories.SearchRepository
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationSearchUseCase
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.RouteHelper
import com.dranoza.dranoza.helpers.SearchLocationListener
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.FloatingEstimate
import com.dranoza.dranoza.model.FloatingEstimateParams
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.SuggestedLocation
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostEstimateResult
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.search.NULL_SEARCH_CRITERIA
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import com.dranoza.dranoza.ui.shared.location.SearchRequestParameters
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Also serves as the SearchLocationListener that initialise registers with locationSearchUseCase,
 * which then calls updatedSearchLocations, showClearAndCancel and showDriverAddressFailureMessage.
 */
class TripCostEstimateViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val floatingEstimateRepository: FloatingEstimateRepository,
    internal val accountRepository: AccountRepository,
    private val mapHelper: MapHelper,
    private val routeDirectionRepository: RouteDirectionRepository,
    private val timeHelper: TimeHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val formatHelper: FormatHelper,
    private val routeHelper: RouteHelper,
    private val locationSearchUseCase: LocationSearchUseCase,
    private val loggingHelper: LoggingHelper,
    internal val searchRepository: SearchRepository,
    internal val placesHelper: PlacesHelper
) : BaseViewModel(baseViewModelTools), SearchLocationListener {

    /**
     * Set in onLocationSelected before the zone check. askForEstimate and
     * onSetDestinationButtonClicked read it, and reading a lateinit property before it is set
     * throws.
     */
    internal lateinit var searchLocation: SearchLocation
    private lateinit var dropOffLocationName: String
    /**
     * Blanked to an empty string when an estimate is requested, then replaced by the formatted
     * total. Its text goes into the CostEstimateResult.
     */
    private lateinit var costEstimate: CharSequence
    /**
     * Route length in whole kilometres, found by integer division of the metre distance (15800 m
     * gives 15). It stays null until a route reports a distance.
     */
    private var distanceKm: Int? = null
    /**
     * True when the last successful directions response held at least one route, and false after a
     * failure. It decides whether the map, the details, the set-destination button or the no-route
     * image are shown.
     */
    var routeFound = false
    /**
     * Result of the latest home-zone check. It enables the set-destination button and chooses the
     * wording of the low-charge warning.
     */
    private var isValidHomeZone = false
    private lateinit var selectionDetails: SearchSelectionDetails
    /**
     * Set only in configureMap. showHomeZonesOnMap reads it, so a saved selection made before the
     * map is configured would throw.
     */
    private lateinit var googleMap: GoogleMap
    var searchCriteria: SearchCriteria = NULL_SEARCH_CRITERIA
    private var loadingEstimate = false
    private var loadingDirections = false
    /**
     * Both start as already-unsubscribed placeholders, so unsubscribe can be called before any
     * request has been made.
     */
    private var estimateSubscription: Subscription = Subscriptions.unsubscribed()
    private var directionSubscription: Subscription = Subscriptions.unsubscribed()
    private var destinationGeoPosition: GeoPosition? = null

    private var homeZone: HomeZone? = null
    /**
     * True while either request is in flight. Each flag is set in doOnSubscribe and cleared both
     * in doOnUnsubscribe and in its result handler.
     */
    private val loading
        get() = loadingEstimate || loadingDirections

    /**
     * Starts as emptyDriverAccount and is replaced asynchronously by setSelectedAccount. It keeps
     * its old value if that load fails.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    val finishLiveEvent = SingleLiveEvent<CostEstimateResult>()

    val viewStateLiveData = MutableLiveData<TripCostEstimateViewState>()

    /**
     * Every assignment posts the new state, so it may be set from any thread. Posted values can be
     * coalesced, so observers see the latest state but not necessarily each step.
     */
    var viewState by Delegates.observable(TripCostEstimateViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    fun viewState(): LiveData<TripCostEstimateViewState> = viewStateLiveData

    /**
     * Cancels any pending estimate, blanks the shown total, hides the details and disables the
     * set-destination button. It then requests a price, and handleEstimateResult receives the
     * result on the main thread.
     */
    private fun askForEstimate(location: SearchLocation, duration: Int) {
        estimateSubscription.unsubscribe()
        costEstimate = ""

        viewState = viewState.copy(
            showDetails = false,
            totalCost = costEstimate,
            setDestinationButtonEnabled = false
        )

        estimateSubscription = floatingEstimateRepository
            .getFloatingEstimate(getEstimateParams(location, duration))
            .doOnSubscribe { loadingEstimate = true }
            .doOnUnsubscribe { loadingEstimate = false }
            .observeOn(schedulerFactory.mainThread())
            .subscribe(this::handleEstimateResult)
    }

    /**
     * Stores the destination used to draw the map. It then requests a route from the vehicle's
     * position, replacing any pending directions request, and handleDirectionResult receives the
     * response on the main thread.
     */
    private fun getDirections(location: SearchLocation) {
        destinationGeoPosition = location.position

        directionSubscription.unsubscribe()

        directionSubscription = routeDirectionRepository.getDirections(selectionDetails.vehicle.position, location.position)
            .doOnSubscribe { loadingDirections = true }
            .doOnUnsubscribe { loadingDirections = false }
            .observeOn(schedulerFactory.mainThread())
            .subscribe(this::handleDirectionResult)
    }

    private fun showFlexParkingPolicy() {
        val url = resourceHelper.getString(R.string.flex_airport_url)
        openCustomTabsUrl(url)
    }

    /**
     * Decides whether to show the out-of-zone box and the low-charge warning. The box starts out
     * following the zone check, and the warning can apply only to an electric vehicle whose range
     * and route distance are both known.
     */
    private fun checkForLowCharge(distance: Int?) {
        var warningText = ClickableTextContent("")
        var showChangeLocationText = !isValidHomeZone
        var showChargeWarning = false

        if (selectionDetails.vehicle.electric) {
            val range = selectionDetails.vehicle.rangeKm

            if (range != null && distance != null) {
                // Compares the range in km with 90% of the route length in km. For a 50000 m route
                // the threshold is 45, so a range of 40 shows the warning and a range of 48 does
                // not.
                val rangeWill90PercLeft = range <= (distance / 1000.0) * 0.9
                // The text is built and logged whenever range and distance are known, even when
                // the warning ends up hidden.
                warningText = makeLowChargeWarningText()

                showChargeWarning = rangeWill90PercLeft
                // A shown warning replaces the out-of-zone box, so the two never appear together.
                if (rangeWill90PercLeft) {
                    showChangeLocationText = false
                }
            }
        }

        viewState = viewState.copy(
            showInvalidZoneBox = showChangeLocationText,
            showLowChargeWarning = showChargeWarning,
            lowChargeWarningText = warningText
        )
    }

    /**
     * Chooses the in-zone wording with a tappable learn-more link, or the plain out-of-zone
     * wording, according to isValidHomeZone. Each call also logs the chosen text as a non-fatal
     * exception.
     */
    private fun makeLowChargeWarningText(): ClickableTextContent {
        val text: ClickableTextContent

        if (isValidHomeZone) {
            val learnMore = resourceHelper.getString(R.string.learn_more_link_text)
            text = formatHelper.makeClickableText(
                fullText = resourceHelper.getString(R.string.low_charge_warning_in_zipzone, learnMore),
                clickableText = learnMore,
                action = this::showLearnMorePolicy
            )
        } else {
            text = ClickableTextContent(resourceHelper.getString(R.string.low_charge_warning_out_zipzone))
        }

        loggingHelper.logException(RuntimeException("Trip cost estimate - Low charge warning $text"))

        return text
    }

    /**
     * Fills the blurb with the daily distance as an integer and the overage rate to two decimals,
     * so 200 and 0.35 become "200" and "0.35". Both use the default locale. The link part opens
     * the flex policy URL.
     */
    @SuppressLint("DefaultLocale")
    private fun makeFlexEstimateHelpText(
        distanceDailyAllowed: Int,
        distanceOverageRate: Double
    ): ClickableTextContent {

        val learnMore = resourceHelper.getString(R.string.flex_policy_link_text)

        return formatHelper.makeClickableText(
            fullText = resourceHelper.getString(
                R.string.flex_estimate_blurb,
                String.format("%d", distanceDailyAllowed),
                String.format("%.2f", distanceOverageRate),
                learnMore
            ),
            clickableText = learnMore,
            action = this::showFlexParkingPolicy
        )
    }

    /**
     * Starts the route request, then, for a selection that should be saved, records it among
     * recent searches and redraws the home zone. loading is read after getDirections has
     * subscribed, and the suggestion list is hidden.
     */
    private fun updateDirection(location: SearchLocation, saveLocation: Boolean) {
        getDirections(location)

        if (saveLocation) {
            saveSelectedLocation(location)
            showHomeZonesOnMap()
        }

        viewState = viewState.copy(
            dropOffLocationName = dropOffLocationName,
            setDropOffLocationText = true,
            autoCompleteLocationsVisible = false,
            clearWanted = true,
            loading = loading
        )
    }

    internal fun setMapEnabled() {
        viewState = viewState.copy(
            autoCompleteLocationsVisible = false,
            loading = loading,
            showMap = true
        )
    }

    /**
     * Shows the pick-up name and any preset destination. The drop-off text is written only when a
     * destination was passed in.
     */
    private fun setInitialValues(selectionDetails: SearchSelectionDetails) {

        viewState = viewState.copy(
            pickUpLocationName = selectionDetails.locationName,
            dropOffLocationName = selectionDetails.destinationLocation?.name ?: "",
            setDropOffLocationText = selectionDetails.destinationLocation != null
        )
    }

    /**
     * Inside the home zone this tracks the entry and goes straight to routing. Outside it, this
     * reloads the account and runs a floating search at the chosen point. handleSearchResults then
     * rechecks the zone at the first result's position before routing.
     */
    internal fun checkForValidHomeZone(location: SearchLocation, saveLocation: Boolean) {
        isValidHomeZone =
            homeZoneHelper.inAValidZone(position = location.position, homeZone = selectionDetails.homeZone)
        if (!isValidHomeZone) {
            setSelectedAccount()

            searchCriteria = searchCriteria.copy(
                searchLocation = NamedLocation(
                    location.position,
                    location.name ?: "",
                    LocationSearchType.SEARCHED_ADDRESS
                ),
                serviceType = ServiceType.FLOATING,
                accountId = accountRepository.getSelectedAccountId()
            )

            viewState = viewState.copy(loading = true)

            // Runs on the main dispatcher. requestSearch suspends, so handleSearchResults runs on
            // the main thread after it returns.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val result: SearchResult = searchRepository.requestSearch(searchCriteria)
                    handleSearchResults(result, location, saveLocation)
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
        } else {

            val parameters = mapOf(
                "Lat" to location.position.latitude,
                "Lng" to location.position.longitude
            )
            tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_LOCATION_ENTERED, parameters)

            // isValidHomeZone is true on this branch, so this always hides the box.
            viewState = viewState.copy(showInvalidZoneBox = !isValidHomeZone)
            updateDirection(location, saveLocation)
        }
    }

    fun setSelectedAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                selectedAccount = accountRepository.getSelectedAccount()
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * The window starts now and lasts the route duration in seconds, with a minimum of 60. A 45 s
     * route gives a 60 s window and a 600 s route gives 600 s. Both ends are zoned using the
     * vehicle.
     */
    private fun getEstimateParams(location: SearchLocation, duration: Int): FloatingEstimateParams {
        val startTime = timeHelper.getCurrentLocalDateTime()

        // always use a duration of at least 60 seconds
        val effectiveDuration = if (duration < 60) {
            60L
        } else {
            duration.toLong()
        }
        val endTime = startTime.plusSeconds(effectiveDuration)

        return FloatingEstimateParams(
            selectionDetails.vehicle.id,
            accountRepository.getSelectedAccountId(),
            selectionDetails.vehicle.communityId,
            selectionDetails.vehicle.position.latitude,
            selectionDetails.vehicle.position.longitude,
            location.position.latitude,
            location.position.longitude,
            startTime.toZoned(selectionDetails.vehicle),
            endTime.toZoned(selectionDetails.vehicle),
            0
        )
    }

    /**
     * Builds the map and detail state from a directions response. Only the first route is used,
     * and it also triggers the low-charge check and the price request. A failure shows and logs
     * its message. In every case the directions flag is cleared before the state is rebuilt.
     */
    fun handleDirectionResult(result: Result<DirectionApiResponse>) {
        var route = ArrayList<HashMap<String, String>>()
        var duration = ""
        var distance = ""

        when (result) {
            is Result.Success -> {
                // A success with null data changes nothing here, so routeFound keeps its previous
                // value.
                result.data?.let { directions ->
                    routeFound = directions.routes.isNotEmpty()

                    if (routeFound) {
                        // duration holds the response's duration text prefixed with "x " and
                        // becomes calculatedDistanceAndDuration. distance holds the first route's
                        // getDuration value and becomes the duration field.
                        duration = directions.duration?.let { "x $it" } ?: ""
                        route = routeHelper.getRoute(directions.routes[0])
                        distance = routeHelper.getDuration(directions.routes[0]).toString()

                        checkForLowCharge(directions.distanceValue)

                        // 15800 m becomes 15 km. The value stays null if the response has no
                        // distance.
                        distanceKm = directions.distanceValue?.div(1000)

                        val durationValue = directions.durationValue
                        if (durationValue != null) {
                            // The estimate is priced for searchLocation with the route duration in
                            // seconds, truncated to Int. No price is requested when the duration
                            // is missing.
                            askForEstimate(searchLocation, durationValue.toInt())
                        }
                    }
                }
            }

            is Result.Failure -> {
                showMessage(result.message.orEmpty())
                loggingHelper.logException(RuntimeException("Requested - Trip cost estimate, Received - direction result failure - ${result.message}"))
                routeFound = false
            }
            else -> {}
        }

        // The subscription is still active while this handler runs, so doOnUnsubscribe has not
        // cleared the flag yet. Clearing it here keeps loading correct in the state below.
        loadingDirections = false

        viewState = viewState.copy(
            autoCompleteLocationsVisible = false,
            loading = loading,
            showMap = routeFound,
            originPosition = selectionDetails.vehicle.position,
            destinationPosition = destinationGeoPosition,
            polyLines = route,
            duration = distance.replace(
                resourceHelper.getString(R.string.minutes_abbreviation),
                resourceHelper.getString(R.string.minute_abbreviation),
                false
            ),
            showDetails = routeFound,
            setDestinationButtonVisible = routeFound,
            calculatedDistanceAndDuration = duration,
            showRouteNotFoundImage = !routeFound
        )
    }

    /**
     * On success this shows the formatted total and the flex allowance details. The
     * set-destination button is visible only when a route was found and is enabled only in a valid
     * home zone. On failure it shows and logs the message and refreshes loading.
     */
    fun handleEstimateResult(result: Result<FloatingEstimate>) {
        // Cleared first for the same reason as loadingDirections, because doOnUnsubscribe has not
        // yet run while the value is being handled.
        loadingEstimate = false

        when (result) {
            is Result.Success -> {
                result.data?.let { estimate ->
                    costEstimate = formatHelper.getFormattedCost(estimate.totalAmount)

                    viewState = viewState.copy(
                        loading = loading,
                        showDetails = routeFound,
                        setDestinationButtonVisible = routeFound,
                        totalCost = costEstimate,
                        setDestinationButtonEnabled = isValidHomeZone,
                        distanceDailyAllowed = estimate.distanceDailyAllowed,
                        distanceOverageRate = estimate.distanceOverageRate,
                        flexEstimateHelpText = makeFlexEstimateHelpText(
                            estimate.distanceDailyAllowed, estimate.distanceOverageRate
                        )
                    )
                }
            }

            is Result.Failure -> {
                showMessage(result.message.orEmpty())
                loggingHelper.logException(RuntimeException("Requested - Trip cost estimate, Received - Estimate result failure - ${result.message}"))
                viewState = viewState.copy(loading = loading)
            }
            else -> {}
        }
    }

    /**
     * Searched addresses are saved as they are, and suggestions are saved as searched addresses
     * named by their display text. Other location types are not saved.
     */
    private fun saveSelectedLocation(location: SearchLocation) {
        when (location.locationSearchType) {
            LocationSearchType.SEARCHED_ADDRESS -> {
                searchedLocationKeeper.addAndSaveLatestLocation(location as NamedLocation)
            }
            LocationSearchType.SUGGESTION -> {
                val destinationLocation =
                    NamedLocation(
                        position = location.position,
                        name = location.displayText,
                        locationSearchType = LocationSearchType.SEARCHED_ADDRESS
                    )
                searchedLocationKeeper.addAndSaveLatestLocation(destinationLocation)
            }
            else -> {
            }
        }
    }

    private fun showLearnMorePolicy() {
        // Posts the URL through actionOpenCustomTabsUrl, whereas showFlexParkingPolicy calls
        // openCustomTabsUrl.
        actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.learn_more_policy_url)
    }

    /**
     * Rechecks the zone at the first found location's position, or at NULL_GEO_POSITION when there
     * is none. Tracking reports that position when it lies in the zone and the user's point
     * otherwise. A non-success result counts as out of zone. Either way, routing then goes to the
     * user's point.
     */
    fun handleSearchResults(result: SearchResult, location: SearchLocation, saveLocation: Boolean) {

        viewState = viewState.copy(loading = false)

        if (result is SearchResult.Success) {
            val position = result.locations.firstOrNull()?.position ?: NULL_GEO_POSITION

            isValidHomeZone =
                homeZoneHelper.inAValidZone(position = position, homeZone = selectionDetails.homeZone)
            val parameters = if (isValidHomeZone) {
                mutableMapOf(
                    "Lat" to position.latitude,
                    "Lng" to position.longitude
                )
            } else {
                mutableMapOf(
                    "Lat" to location.position.latitude,
                    "Lng" to location.position.longitude
                )
            }

            tracker.track(
                if (isValidHomeZone) {
                    Tracker.TrackableAction.FLEX_DROP_OFF_LOCATION_ENTERED
                } else {
                    Tracker.TrackableAction.FLEX_DROP_OFF_INVALID_LOCATION_ENTERED
                },
                parameters
            )
            viewState = viewState.copy(showInvalidZoneBox = !isValidHomeZone)

            updateDirection(location, saveLocation)

        } else {

            val parameters = mutableMapOf(
                "Lat" to location.position.latitude,
                "Lng" to location.position.longitude
            )
            tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_INVALID_LOCATION_ENTERED, parameters)

            viewState = viewState.copy(showInvalidZoneBox = true)
            updateDirection(location, saveLocation)

        }
    }

    /**
     * Removes any drawn zone before adding the vehicle's home zone, so repeated calls leave at
     * most one zone on the map.
     */
    fun showHomeZonesOnMap() {
        homeZoneHelper.clearHomeZone()
        selectionDetails.homeZone?.let { homeZoneHelper.addHomeZoneToMap(googleMap, it) }
    }

    /**
     * Must run before the other entry points, which read selectionDetails. It starts with the
     * preset destination or, failing that, the last saved location, and passes false so that one
     * is not saved again.
     */
    fun initialise(selectionDetails: SearchSelectionDetails) {
        this.selectionDetails = selectionDetails

        setInitialValues(selectionDetails)

        this.homeZone = selectionDetails.homeZone

        locationSearchUseCase.initialise(
            locationListener = this,
            vehiclePosition = selectionDetails.vehicle.position
        )

        val initialLocation = selectionDetails.destinationLocation
            ?: searchedLocationKeeper.loadSavedLatestLocation()
        initialLocation?.let { onLocationSelected(it, false) }

        trackScreenViewed()
    }

    /**
     * locationSearchUseCase calls this with new suggestions. Showing them hides the map and the
     * details.
     */
    override fun updatedSearchLocations(locations: List<SearchLocation>) {
        viewState = viewState.copy(
            autoCompleteLocationsVisible = true,
            locations = locations,
            showMap = false,
            showDetails = false
        )
    }

    /**
     * Clears the route display and hides the map before searching. The clear control is wanted
     * only for a non-blank query.
     */
    fun search(searchParameters: SearchRequestParameters) {
        viewState = viewState.copy(
            setDropOffLocationText = false,
            clearWanted = !searchParameters.query.isBlank(),
            loading = false,
            showMap = false,
            originPosition = null,
            destinationPosition = null,
            polyLines = emptyList(),
            showDetails = false,
            setDestinationButtonVisible = false,
            showRouteNotFoundImage = false
        )
        locationSearchUseCase.search(searchParameters)
    }

    fun onLocationSelected(selectedLocation: SearchLocation, saveLocation: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Only a suggestion the user picked (saveLocation true) has its position looked up
                // by id. If the lookup returns null, the suggestion is used unchanged.
                val searchLocation = if (saveLocation && selectedLocation is SuggestedLocation) {
                    placesHelper.getPosition(selectedLocation.id)?.let { position ->
                        selectedLocation.copy(position = position)
                    } ?: selectedLocation
                } else selectedLocation

                this@TripCostEstimateViewModel.searchLocation = searchLocation
                // Falls back to the display text when the location has no name.
                dropOffLocationName = searchLocation.name ?: searchLocation.displayText

                setMapEnabled()
                checkForValidHomeZone(searchLocation, saveLocation)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    override fun showClearAndCancel(show: Boolean) {
        viewState = viewState.copy(
            clearWanted = show
        )
    }

    override fun showDriverAddressFailureMessage() {
        showMessage(resourceHelper.getString(R.string.driver_address_failure))
    }

    /**
     * Reports the chosen drop-off: its name, its position, the last formatted total and
     * distanceKm, which may be null.
     */
    fun onSetDestinationButtonClicked() {
        tracker.track(Tracker.TrackableAction.FLEX_DROP_OFF_LOCATION_SET, mapOf(
            "Lat" to searchLocation.position.latitude,
            "Lng" to searchLocation.position.longitude
        ))

        finishLiveEvent.value =
            CostEstimateResult(dropOffLocationName, searchLocation.position, costEstimate.toString(), distanceKm)
    }

    /**
     * Must run before any saved selection, because it sets googleMap. It turns off buildings, the
     * toolbar and the my-location button, then draws the home zone.
     */
    fun configureMap(googleMap: GoogleMap) {
        this.googleMap = googleMap.apply {
            isBuildingsEnabled = false
        }
        mapHelper.disableMapToolbar(googleMap)
        mapHelper.disableMyLocationButton(googleMap)

        showHomeZonesOnMap()
    }

    /**
     * Cancels both pending requests, so their doOnUnsubscribe handlers clear the flags before
     * loading is read. It then resets the route display and shows the initial suggestions.
     */
    fun onClearButtonClicked(setLocationText: Boolean = true) {
        estimateSubscription.unsubscribe()
        directionSubscription.unsubscribe()
        viewState = viewState.copy(
            dropOffLocationName = "",
            setDropOffLocationText = setLocationText,
            autoCompleteLocationsVisible = true,
            clearWanted = false,
            locations = locationSearchUseCase.getInitialAutocompleteLocations(),
            loading = loading,
            showMap = false,
            originPosition = null,
            destinationPosition = null,
            polyLines = emptyList(),
            duration = "",
            showDetails = false,
            setDestinationButtonVisible = false,
            showInvalidZoneBox = false,
            showRouteNotFoundImage = false
        )
    }

    fun trackScreenViewed() {
        tracker.track(Tracker.TrackableAction.VIEWED_FLEX_COST_ESTIMATE_SCREEN)
    }

    /**
     * Releases the search use case and both pending requests when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        locationSearchUseCase.clear()
        estimateSubscription.unsubscribe()
        directionSubscription.unsubscribe()
    }
}

const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
