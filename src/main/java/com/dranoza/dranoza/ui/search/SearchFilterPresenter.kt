/*
 * Holds the search form's SearchCriteria and turns every change into a new SearchFilterViewState
 * for SearchFilterActivity. Assigning searchCriteria or serviceTypesAvailable reruns the converter
 * and posts the result, so a setter only needs to replace the criteria. The flex-filter expansion
 * flag lives outside the criteria, so changing it needs an explicit updateViewState. initialize
 * must run first: it loads the launch criteria, fetches service types and subscribes to the driver
 * and the search result stream. A search ends in finishLiveEvent carrying the criteria, in the
 * no-results dialog, or in a message.
 */
package com.dranoza.dranoza.ui.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.api.repositories.ServiceTypesRepository
import com.dranoza.dranoza.api.repositories.ServiceTypesResult
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.NULL_LOCATION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.location.LocationSearchActivity
import javax.inject.Inject
import kotlin.properties.Delegates.observable
import org.joda.time.LocalDateTime

class SearchFilterPresenter @Inject constructor(
    val tools: BaseViewModelTools,
    private val viewStateConverter: SearchFilterViewStateConverter,
    val timeHelper: TimeHelper,
    val bookingHelper: BookingHelper,
    private val serviceTypesRepository: ServiceTypesRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    private val locationHelper: LocationHelper,
    private val searchUseCase: SearchUseCase,
    private val driverRepository: DriverRepository
) : BaseViewModel(tools) {

    /**
     * Fired with the criteria once a search finds locations; the activity returns them as its
     * result.
     */
    val finishLiveEvent = SingleLiveEvent<SearchCriteria>()
    val noResultsDialogLiveAction = SingleLiveAction()

    /**
     * Whether the flex filter section is open. This is view-only state kept outside the criteria.
     */
    private var flexTransmissionTypeExpanded: Boolean = false

    /**
     * The driver's preferred address, used when Clear resets the location; it stays NULL_LOCATION
     * until the driver result arrives.
     */
    private var preferredAddress : NamedLocation = NULL_LOCATION
    /**
     * The service type the user last chose or came in with. It is reapplied whenever the service
     * types loaded for a location include it.
     */
    private var preferredServiceType: ServiceType = DEFAULT_SERVICE_TYPE

    private var viewStateLiveData = MutableLiveData<SearchFilterViewState>()

    /**
     * Any assignment, even of an equal value, rebuilds and posts the view state.
     */
    var searchCriteria: SearchCriteria by observable(
        SearchCriteria()
    ) { _, _, _ -> updateViewState() }

    var serviceTypesAvailable: List<ServiceType> by observable(
        emptyList()
    ) { _, _, _ -> updateViewState() }

    /**
     * Assigned only around searches, to post a state with a set loadingVisibility. updateViewState
     * posts straight to the LiveData and leaves this property untouched.
     */
    var viewState: SearchFilterViewState by observable(
            SearchFilterViewState()
    ) { _, _, newValue -> viewStateLiveData.postValue(newValue) }

    fun initialise(initialSearchCriteria: SearchCriteria) {
        // The criteria are cleaned before use, yet the preference comes from the raw input. Each
        // assignment here posts a state, and postValue delivers only the latest one still pending.
        searchCriteria = cleanCriteria(initialSearchCriteria)
        preferredServiceType = initialSearchCriteria.serviceType
        loadServiceTypesAvailable()
        updateFlexFilterValues(initialSearchCriteria)
        // Subscribed once here; the results of every later search arrive through
        // handleSearchResults.
        subscribe(searchUseCase.searchResultStream, ::handleSearchResults)
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // This key literal must equal the activity's SEARCH_CRITERIA_EXTRA, and the non-null cast
        // fails if the extra is absent.
        initialise(
            intent.getSerializableExtra("SEARCH_CRITERIA_EXTRA") as SearchCriteria)
        subscribe(driverRepository.getDriver(true), ::handleDriverResult)
    }

    /**
     * Only a successful driver result is used; any other result leaves preferredAddress unchanged.
     */
    fun handleDriverResult(result: DriverRepositoryResult) {
        when(result) {
            is DriverRepositoryResult.Success -> driverSuccess(result.driver)
        }
    }

    /**
     * Recorded as the preference so the choice survives a location change that reloads the service
     * types.
     */
    fun selectServiceType(serviceType: ServiceType) {
        searchCriteria = searchCriteria.copy(
            serviceType = serviceType
        )
        preferredServiceType = serviceType
        updateViewState()
    }

    /**
     * Applied only for round trips; for any other service type the toggle leaves the criteria
     * unchanged.
     */
    fun showUnavailableCarsSelected(showUnavailableCars: Boolean) {
        if (searchCriteria.isRoundTrip()) {
            searchCriteria = searchCriteria.copy(showUnavailableCars = showUnavailableCars)
        }
    }

    fun selectVehicleFilter() {
        doNavigationRequest(VehicleFilterNavigationRequest(searchCriteria.searchLocation.position, searchCriteria.vehicleFilter))
    }

    fun selectLocation() {
        doNavigationRequest(LocationFilterNavigationRequest(searchCriteria.searchLocation))
    }

    fun updateTimes(startTime: LocalDateTime?, endTime: LocalDateTime?) {
        // Times are applied only for round trips, but cleanCriteria runs in both cases, so other
        // services still get their stored times cleaned.
        searchCriteria = cleanCriteria(if (searchCriteria.isRoundTrip()) {
            searchCriteria.copy(
                    roundTripStart = startTime,
                    roundTripEnd = endTime
            )
        } else {
            searchCriteria
        })
    }

    /**
     * Result code -1 equals Activity.RESULT_OK and is dispatched by request code; 87 closes this
     * screen. Any other code returns false so the caller can handle it.
     */
    override fun onNavigationResult(requestCode: Int, resultCode: Int, intentUri: Uri?, extras: Bundle?): Boolean {
        var handled = true
        when (resultCode) {
            -1 -> handleNavigationResult(requestCode, extras)
            87 -> finish()
            else -> { handled = false }
        }
        return handled
    }

    private fun handleNavigationResult(requestCode: Int, extras: Bundle?) {
        when (requestCode) {
            // Request 1000 carries a location. A changed location reloads the service types,
            // because they are fetched per position.
            1000 -> {
                val location = LocationSearchActivity.retrieveSelectedLocation(extras)
                if (location != searchCriteria.searchLocation) {
                    searchCriteria = searchCriteria.copy(
                        searchLocation = location
                    )
                    loadServiceTypesAvailable()
                }
            }
            1303 -> {
                // Request 1303 carries a vehicle filter, and a missing extra falls back to
                // ALL_VEHICLE_TYPES. An equal filter skips the assignment and its view-state post.
                val vehicleSelected = (extras?.getSerializable("VEHICLE_FILTER_EXTRA") as VehicleFilter?) ?: ALL_VEHICLE_TYPES
                if (vehicleSelected != searchCriteria.vehicleFilter) {
                    searchCriteria = searchCriteria.copy(
                        vehicleFilter = vehicleSelected
                    )
                }
            }
        }
    }

    private fun loadServiceTypesAvailable() {
        // Fetched for the current location's position; the reply is handled in
        // handleServiceTypesResult.
        subscribe(serviceTypesRepository.getServiceTypes(searchCriteria.searchLocation.position), ::handleServiceTypesResult)
    }

    private fun handleServiceTypesResult(result : ServiceTypesResult) {
        if(result is ServiceTypesResult.Success) {
            serviceTypesAvailable = result.serviceTypes
            // Example: preferring ROUND_TRIP at a location whose list lacks it sets
            // DEFAULT_SERVICE_TYPE, while preferredServiceType stays ROUND_TRIP for the next
            // location.
            val typeToSet = if (preferredServiceTypeIsAvailable()) preferredServiceType else DEFAULT_SERVICE_TYPE
            if(searchCriteria.serviceType != typeToSet) {
                searchCriteria = searchCriteria.copy(
                    serviceType = typeToSet
                )
            }
        }
        else if(result is ServiceTypesResult.Failure) {
            // On failure the reason is shown, and the form falls back to no service types and the
            // default type.
            showMessage(result.reason)
            handleNoServiceTypes()
        }
    }

    /**
     * Any other result type is ignored.
     */
    private fun handleSearchResults(result: SearchResult) {
        if (result is SearchResult.Success) {
            onSearchSuccess(result)
        } else if (result is SearchResult.Failure) {
            onSearchFailure(result)
        } else if (result is SearchResult.NonHotSpotFailure) {
            onSearchNonHotSpotFailure()
        }
    }

    private fun handleNoServiceTypes() {
        serviceTypesAvailable = emptyList()
        searchCriteria = searchCriteria.copy(
            serviceType = DEFAULT_SERVICE_TYPE
        )
    }

    private fun preferredServiceTypeIsAvailable() = serviceTypesAvailable.contains(preferredServiceType)

    fun viewState(): LiveData<SearchFilterViewState> {
        return viewStateLiveData
    }

    internal fun updateViewState() {
        viewStateLiveData.postValue(createSearchFilterViewState())
    }

    private fun updateFlexFilterValues(criteria: SearchCriteria) {
        // The section starts open when the incoming flex filter has any option deselected, so
        // active filters are visible.
        flexTransmissionTypeExpanded = criteria.flexFilter.anyDeselected
        updateViewState()
    }

    fun onSearchButtonClicked() {
        searchCriteria = searchCriteria.copy(trackingSource = SearchTrackingSource.FILTERED)
        // The state is built fresh from the criteria, with the loading indicator shown. The
        // outcome arrives later through the stream subscribed in initialise.
        viewState = createSearchFilterViewState().copy(loadingVisibility = View.VISIBLE)
        searchUseCase.search(searchCriteria)
    }

    override fun navigateUp() {
        track(Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS, EventAttribute.Attribute.SEARCH_INPUTS_SOURCE)
        super.navigateUp()
    }

    fun onSearchSuccess(success: SearchResult.Success) {
        // Loading is hidden in every outcome. An empty location list tracks the search and shows
        // the no-results dialog; otherwise the criteria go to the activity to return.
        viewState = viewState.copy(loadingVisibility = View.GONE)

        if (success.locations.isEmpty()) {
            searchUseCase.trackSearchSucceeded(success, "Search Filter")
            noResultsDialogLiveAction.call()
        } else {
            finishLiveEvent.value = searchCriteria
        }
    }

    fun onSearchFailure(failure: SearchResult.Failure) {
        viewState = viewState.copy(loadingVisibility = View.GONE)
        showError(failure.reason)
    }

    fun onSearchNonHotSpotFailure() {
        viewState = viewState.copy(loadingVisibility = View.GONE)
        showMessage(resourceHelper.getString(R.string.no_cars_found_description))
    }

    private fun createSearchFilterViewState() : SearchFilterViewState {
        return viewStateConverter.convert(searchCriteria, serviceTypesAvailable, flexTransmissionTypeExpanded)
    }

    private fun resetFlexFilterItems() {
        searchCriteria = searchCriteria.copy(
            flexFilter = DEFAULT_FLEX_FILTER
        )
    }

    private fun cleanCriteria(criteria: SearchCriteria): SearchCriteria {
        // The end is cleaned against the already cleaned start, so the start must be computed
        // first.
        val roundTripStart = bookingHelper.cleanRoundTripStart(criteria.roundTripStart)

        return criteria.copy(
                roundTripStart = roundTripStart,
                roundTripEnd = bookingHelper.cleanRoundTripEnd(roundTripStart, criteria.roundTripEnd)
        )
    }

    fun onFlexFilterHeaderClicked() {
        setFlexFilterHeaderExpansionState()
    }

    private fun setFlexFilterHeaderExpansionState() {
        // Toggles the view-only expansion; it needs an explicit updateViewState because no
        // observed property changes.
        flexTransmissionTypeExpanded = flexTransmissionTypeExpanded.not()
        updateViewState()
    }

    fun trackPickUpChanged() {
        track(Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME, EventAttribute.Attribute.SEARCH_INPUTS_SOURCE)
    }

    fun trackDropOffChanged() {
        track(Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME, EventAttribute.Attribute.SEARCH_INPUTS_SOURCE)
    }

    /**
     * The parameters are taken by position: the activity passes its auto-electric, auto-fuel and
     * manual-fuel checkbox states in this order.
     */
    fun flexFilterCheckboxClicked(isUnlockedChecked: Boolean, isKeyedChecked: Boolean, isVersaChecked: Boolean) {
        searchCriteria = searchCriteria.withTransmissionFilter(isUnlockedChecked, isKeyedChecked, isVersaChecked)
        updateViewState()
    }

    fun fuelChargeLevelChanged(min: Int, max: Int) {
        // Turns slider indices into fractions in steps of 0.25. Indices 1 and 3 give minCharge
        // 0.25 and maxCharge 0.75, and index 4 gives 1.0.
        val newFlexFilter = searchCriteria.flexFilter.copy(minCharge = (min * 25) / 100f, maxCharge = (max * 25) / 100f)
        searchCriteria = searchCriteria.copy(
            flexFilter = newFlexFilter
        )
    }

    /**
     * Resets the location, the round-trip times together with the vehicle filter, and the flex
     * filter. Each step reassigns the criteria and posts its own state.
     */
    fun onClearFiltersClicked() {
        resetLocation()
        resetRoundTripSearchCriteria()
        resetFlexFilterItems()
        updateViewState()

    }

    /**
     * The default location is derived from preferredAddress, which is NULL_LOCATION until the
     * driver has loaded.
     */
    private fun resetLocation() {
        searchCriteria = searchCriteria.copy(
            searchLocation = locationHelper.getDefaultSearchLocation(preferredAddress)
        )
    }

    private fun resetRoundTripSearchCriteria() {
        // The start is the most recent half hour after cleaning, and the end is cleaned against
        // that start from the current time. The vehicle filter also resets here.
        val startTime = bookingHelper.cleanRoundTripStart(timeHelper.getMostRecentLocalHalfHour())

        searchCriteria = searchCriteria.copy(
            roundTripStart = startTime,
            roundTripEnd = bookingHelper.cleanRoundTripEnd(startTime, LocalDateTime.now()),
            vehicleFilter = ALL_VEHICLE_TYPES
        )
    }

    /**
     * Only stores the address; it takes effect at the next Clear.
     */
    private fun driverSuccess(driver: Driver) {
        preferredAddress = driver.namedLocationFromPreferredAddress()
    }
}
