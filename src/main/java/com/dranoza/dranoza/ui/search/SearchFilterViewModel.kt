/*
 * Holds the state behind a search-filter screen and turns it into a view state for observers. That
 * state is the search criteria, the service types offered at the chosen location, the feature chip
 * selections and whether the transmission panel is expanded. Assigning searchCriteria or
 * serviceTypesAvailable rebuilds the view state through their observable delegates, so most
 * methods just assign a changed copy of the criteria. initialise runs once: it cleans the incoming
 * times, loads service types and then the time zone and driver in main-thread coroutines, and
 * their results update the criteria when they return. A search flows from a button handler through
 * performSearch to handleSearchResults, which either emits the result or falls back to a flexible
 * retry, a clear-filters offer or a change-location prompt.
 */
package com.dranoza.dranoza.ui.search

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SearchFeaturesRepository
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.api.repositories.TimeZoneRepository
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Features
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.NULL_LOCATION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.serviceTypesFromFeatures
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.PromptUseCase
import com.dranoza.dranoza.ui.book.SearchAccountDataUseCase
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchFilterViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val viewStateConverter: SearchFilterViewStateConverter,
    val timeHelper: TimeHelper,
    val bookingHelper: BookingHelper,
    private val searchFeaturesRepository: SearchFeaturesRepository,
    internal val locationHelper: LocationHelper,
    internal val searchUseCase: SearchUseCase,
    private val globalErrorHandler: GlobalApiErrorListener,
    internal val timezoneRepository: TimeZoneRepository,
    internal val searchAccountDataUseCase: SearchAccountDataUseCase,
    private val promptUseCase: PromptUseCase,
    private val featureSwitch: FeatureSwitch,
    private val accountRepository: AccountRepository,
) : BaseViewModel(tools) {

    /**
     * Set from the flex filter in initialise and toggled by the header click; it is read only when
     * the view state is rebuilt, so each change needs updateViewState.
     */
    private var flexTransmissionTypeExpanded: Boolean = false
    /**
     * Guards initialise so that only the first call takes effect; later calls are ignored.
     */
    var initialized = false
    /**
     * Last service type chosen by the user or passed to initialise; when features load it is kept
     * only if it is among serviceTypesAvailable, otherwise DEFAULT_SERVICE_TYPE is used.
     */
    private var preferredServiceType = DEFAULT_SERVICE_TYPE

    /**
     * Emitted only for a successful search that returned at least one location.
     */
    val finishWithResultEvent = SingleLiveEvent<SearchResult.Success>()

    val actionGoToLocationSearch = SingleLiveEvent<SearchCriteria>()
    val actionGoToVehicleTypesAndModels = SingleLiveEvent<SearchCriteria>()
    val finishAccountPageAction = SingleLiveAction()
    /**
     * Filled from the driver's preferred address after getDriver; resetLocation uses it to pick
     * the default search location, and it stays NULL_LOCATION until a driver loads.
     */
    internal var preferredAddress: NamedLocation = NULL_LOCATION

    internal var viewStateLiveData = MutableLiveData<SearchFilterViewState>()
    fun viewState(): LiveData<SearchFilterViewState> = viewStateLiveData
    /**
     * The setter publishes with postValue, so observers get the state asynchronously, and several
     * quick assignments may reach them only as the last one.
     */
    var viewState: SearchFilterViewState by Delegates.observable(SearchFilterViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    /**
     * Feature chip selections live here apart from searchCriteria and are copied into its
     * searchFeatures only by onSearchButtonClicked and handleResetFeatureList.
     */
    val _featureState = MutableStateFlow(FeatureViewState())
    val featureState = _featureState.asStateFlow()

    /**
     * Every assignment rebuilds the view state, even if the list is unchanged.
     */
    var serviceTypesAvailable: List<ServiceType> by Delegates.observable(emptyList()) { _, _, _ ->
        updateViewState()
    }

    /**
     * Every assignment, including copies that change nothing shown, rebuilds the view state from
     * the converter.
     */
    var searchCriteria: SearchCriteria by Delegates.observable(NULL_SEARCH_CRITERIA) { _, _, _ ->
        updateViewState()
    }

    /**
     * For items a (selected), b and c (selected) this returns "a,c"; with nothing selected it
     * returns an empty string.
     */
    fun getSelectedFeatureKeys(): String {
        return _featureState.value.featureScreenItems.filter { it.isSelected }.map { it.key }
            .joinToString(",")
    }

    /**
     * Flips only the item whose key matches; neither the criteria nor the view state is touched
     * here.
     */
    fun handleOnFeatureClicked(key: String) {
        _featureState.value = _featureState.value.copy(
            featureScreenItems = _featureState.value.featureScreenItems.map {
                if (it.key == key) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            },
        )
    }

    /**
     * Drives handleEmptySearch's choice to offer clearing filters: true when the vehicle filter is
     * not all types or the flex filter is not the default.
     */
    private fun isSearchFilterApplied() =
        searchCriteria.vehicleFilter != ALL_VEHICLE_TYPES || searchCriteria.flexFilter != DEFAULT_FLEX_FILTER

    /**
     * The start is cleaned first and the end is then cleaned against the cleaned start, both in
     * the criteria's zone; ZoneId.of throws for a blank or unknown id, so timeZoneId must be valid
     * here.
     */
    private fun cleanCriteria(searchCriteria: SearchCriteria): SearchCriteria {
        val startTime = bookingHelper.cleanRoundTripStart(
            searchCriteria.roundTripStart,
            ZoneId.of(searchCriteria.timeZoneId)
        )
        return searchCriteria.copy(
            roundTripStart = startTime,
            roundTripEnd = bookingHelper.cleanRoundTripEnd(
                startTime,
                searchCriteria.roundTripEnd,
                ZoneId.of(searchCriteria.timeZoneId)
            )
        )
    }

    private fun preferredServiceTypeIsAvailable(): Boolean {
        return serviceTypesAvailable.contains(preferredServiceType)
    }

    private fun createSearchFilterViewState(): SearchFilterViewState {
        return viewStateConverter.convert(
            searchCriteria = searchCriteria,
            availableServiceTypes = serviceTypesAvailable,
            flexTransmissionTypeExpanded = flexTransmissionTypeExpanded,
            searchFeatureState = featureState.value,
            isWalkEnabled = true
        )
    }

    internal fun updateViewState() {
        viewState = createSearchFilterViewState()
    }

    /**
     * The panel opens expanded when any transmission option is deselected, so a non-default filter
     * is visible.
     */
    private fun updateFlexFilterValues(searchCriteria: SearchCriteria) {
        flexTransmissionTypeExpanded = searchCriteria.flexFilter.anyDeselected
        updateViewState()
    }

    /**
     * Acts only when the criteria carry feature keys; the view state is rebuilt first so that the
     * converter's searchFeatureState, reflecting current criteria, becomes the new feature state.
     */
    private fun updateSearchFeatureFilterValues(searchCriteria: SearchCriteria) {
        if (searchCriteria.searchFeatures.isNotEmpty()) {
            updateViewState()
            _featureState.value = viewState.searchFeatureState
        }
    }

    /**
     * True only when the criteria already hold a non-blank zone that differs from the given one;
     * setSearchLocationTime uses it when the round-trip branch does not apply.
     */
    private fun isSearchingInDefaultTimeZone(timeZoneId: String) = searchCriteria.timeZoneId.isNotBlank() &&
        searchCriteria.timeZoneId != timeZoneId

    /**
     * True whenever the zones differ, including when the stored zone is still blank.
     */
    private fun alreadySearchedForTimezone(timeZoneId: String) =
        searchCriteria.timeZoneId != timeZoneId

    fun flexFilterCheckboxClicked(
        autoElectricChecked: Boolean,
        autoFuelChecked: Boolean,
        manualFuelChecked: Boolean
    ) {
        // Assigning the criteria already rebuilds the view state; the explicit call below rebuilds
        // it again.
        searchCriteria = searchCriteria.withTransmissionFilter(
            autoElectricChecked,
            autoFuelChecked,
            manualFuelChecked
        )
        updateViewState()
    }

    /**
     * resetLocation finishes in a coroutine, so the location changes after the synchronous resets
     * and rebuild; showUnavailableCarsSelected(false) clears isFlexible only for round trips.
     */
    fun onClearFiltersClicked() {
        resetLocation()
        resetRoundTripSearchCriteria()
        resetFlexFilterItems()
        handleResetFeatureList()
        updateViewState()
        showUnavailableCarsSelected(false)
    }

    /**
     * All three must hold: the feature flag, a round-trip search and the selected account's driver
     * check.
     */
    private fun isUberCarSeatFeatureEnabled() =
        featureSwitch.isEnabled(FeatureFlag.UBER_CAR_SEAT_ENABLED) && searchCriteria.isRoundTrip && accountRepository.selectedAccount.isUberDriver

    fun onSearchButtonClicked() {
        // An account that may not search gets a prompt and no search is made.
        when (searchAccountDataUseCase.getSelectedAccountCache().isSearchNotAllowed()) {
            true -> {
                showBottomSheet(promptUseCase.createSearchNotAllowedPrompt())
            }
            else -> {
                // Chip selections reach the criteria only on this path, and only when the car-seat
                // check passes.
                if (isUberCarSeatFeatureEnabled()) {
                    searchCriteria = searchCriteria.copy(searchFeatures = getSelectedFeatureKeys())
                }
                searchCriteria =
                    searchCriteria.copy(searchTrackingSource = SearchTrackingSource.FILTERED)
                // Built fresh from the converter rather than copied, so the spinner state also
                // reflects the criteria just assigned.
                viewState =
                    createSearchFilterViewState().copy(loadingIndicatorVisibility = View.VISIBLE)
                performSearch()
            }
        }
    }

    /**
     * From the clear-filters sheet: round trips reset times and the vehicle filter, other trips
     * reset only the flex filter, then the search is repeated.
     */
    fun onClearFilterSheetButtonClicked() {
        if (searchCriteria.isRoundTrip) {
            resetRoundTripSearchCriteria()
        } else {
            resetFlexFilterItems()
        }
        updateViewState()
        // Tags this search; handleSearchResults clears the tag once the result arrives.
        searchCriteria =
            searchCriteria.copy(searchPurpose = "no-results-response-clear-filters")
        // Set after the last criteria assignment, since each assignment replaces viewState with a
        // freshly converted one.
        viewState = viewState.copy(loadingIndicatorVisibility = View.VISIBLE)
        performSearch()
    }

    internal fun onNoResultsSheetButtonClicked() {
        selectLocation()
    }

    private fun resetFlexFilterItems() {
        searchCriteria = searchCriteria.copy(
            flexFilter = DEFAULT_FLEX_FILTER
        )
    }

    /**
     * Deselects every chip, then writes the resulting key string (empty when no chips remain
     * selected) into the criteria.
     */
    private fun handleResetFeatureList() {
        _featureState.value.featureScreenItems.map { it.copy(isSelected = false) }
            .also {
                _featureState.value = _featureState.value.copy(featureScreenItems = it)
            }
        searchCriteria = searchCriteria.copy(searchFeatures = getSelectedFeatureKeys())
    }

    private fun resetRoundTripSearchCriteria() {
        // Pickup is the most recent local half hour cleaned in the criteria's zone; the end is
        // cleaned against that pickup and the current time, and the vehicle filter returns to all
        // types.
        val pickUpTime = bookingHelper.cleanRoundTripStart(timeHelper.getMostRecentLocalHalfHour(), searchCriteria.zoneId)
        searchCriteria = searchCriteria.copy(
            roundTripStart = pickUpTime,
            roundTripEnd = bookingHelper.cleanRoundTripEnd(pickUpTime, LocalDateTime.now(), searchCriteria.zoneId),
            vehicleFilter = ALL_VEHICLE_TYPES
        )
    }

    private fun resetLocation() {
        // Runs later on the main thread; runCatching drops any failure, leaving the location
        // unchanged.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                searchCriteria =
                    searchCriteria.copy(searchLocation = locationHelper.getDefaultSearchLocation(preferredAddress))
            }
        }
    }

    /**
     * Only a successful result is used; any other result is ignored.
     */
    fun handleDriverResult(it: DriverResult) {
        when (it) {
            is DriverResult.Success -> {
                driverSuccess(it.driver)
            }
            else -> {}
        }
    }

    private fun getDriver(clearCache: Boolean = false) {
        // clearCache is passed through to initializeDriver; failures are dropped by runCatching.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val response = searchAccountDataUseCase.initializeDriver(clearCache)
                handleDriverResult(response)
            }
        }
    }

    private fun driverSuccess(driver: Driver) {
        val namedLocation = driver.namedLocationFromPreferredAddress()
        // A driver without a usable preferred address resets this to NULL_LOCATION.
        preferredAddress = namedLocation ?: NULL_LOCATION
    }

    fun fuelChargeLevelChanged(range: List<Float>) {
        // Expects exactly two slider values in percent; any other size is ignored.
        if (range.size != 2) return
        // For a range of [20f, 80f] the filter gets fuelLevelMin 0.2 and fuelLevelMax 0.8.
        val flexFilter = searchCriteria.flexFilter.copy(
            fuelLevelMin = range[0] / 100f,
            fuelLevelMax = range[1] / 100f
        )
        searchCriteria = searchCriteria.copy(flexFilter = flexFilter)
    }

    fun selectLocation() {
        // Set directly, so this must be called on the main thread; selectVehicleFilter uses
        // postValue instead.
        actionGoToLocationSearch.value = searchCriteria
    }

    fun selectVehicleFilter() {
        actionGoToVehicleTypesAndModels.postValue(searchCriteria)
    }

    private fun loadServiceTypesAvailable() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // A change-car flow offers only the current service type and makes no network
                // call; otherwise types are fetched only when a location is set.
                if (searchCriteria.fromChangeCar) {
                    serviceTypesAvailable = listOf(searchCriteria.serviceType)
                } else if (searchCriteria.searchLocation != NULL_LOCATION) {
                    val searchLocation = searchCriteria.searchLocation
                    getServiceTypes(searchLocation.position)
                }
            }
        }
    }

    internal suspend fun getServiceTypes(position: GeoPosition) {
        handleFeaturesResult(searchFeaturesRepository.getFeatures(position))
    }

    /**
     * A Success with null data keeps the previous list but still reconciles the service type
     * against it.
     */
    private fun handleFeaturesResult(response: Result<Features>) {
        when (response) {
            is Result.Success -> {
                response.data?.let {
                    serviceTypesAvailable = serviceTypesFromFeatures(it.features)
                }
                // If the preferred type is not offered at this location the criteria fall back to
                // DEFAULT_SERVICE_TYPE, while preferredServiceType itself is kept for later loads.
                val newServiceType = if (preferredServiceTypeIsAvailable()) {
                    preferredServiceType
                } else {
                    DEFAULT_SERVICE_TYPE
                }
                // Assigning only on change avoids an extra view-state rebuild.
                if (searchCriteria.serviceType != newServiceType) {
                    searchCriteria = searchCriteria.copy(serviceType = newServiceType)
                }
                if (isUberCarSeatFeatureEnabled()) {
                    // Chip items are replaced by the response's searchFeatures, or emptied when
                    // there is no data.
                    _featureState.value = featureState.value.copy(
                        featureScreenItems = response.data?.searchFeatures ?: emptyList()
                    )
                    updateSearchFeatureFilterValues(searchCriteria = searchCriteria)
                }
            }
            is Result.Failure -> {
                // Any message is shown, then no types are offered and the default type is
                // selected.
                response.message?.let { showMessage(it) }
                handleNoServiceTypes()
            }
            else -> {}
        }
    }

    private fun handleNoServiceTypes() {
        serviceTypesAvailable = emptyList()
        searchCriteria =
            searchCriteria.copy(serviceType = DEFAULT_SERVICE_TYPE)
    }

    fun selectServiceType(serviceType: ServiceType) {
        searchCriteria =
            searchCriteria.copy(serviceType = serviceType)
        // Remembered so later feature loads keep this type whenever it is available.
        preferredServiceType = serviceType
        updateViewState()
    }

    fun onSearchLocationResult(newLocation: SearchLocation?) {
        // A null result, such as a cancelled picker, changes nothing.
        if (newLocation != null) {
            if (newLocation != searchCriteria.searchLocation) {
                searchCriteria =
                    searchCriteria.copy(
                        searchLocation = newLocation,
                        accountId = searchAccountDataUseCase.getAccountId()
                    )
                // Types are reloaded only for a new location, but the time zone below is fetched
                // even when the location is unchanged.
                loadServiceTypesAvailable()
            }
            getTimeZone()
        }
    }

    /**
     * Only round trips take the given times; other trips are just re-cleaned with their existing
     * times.
     */
    fun updateTimes(startTime: LocalDateTime, endTime: LocalDateTime) {
        searchCriteria =
            cleanCriteria(if (searchCriteria.isRoundTrip) searchCriteria.copy(
                roundTripStart = startTime,
                roundTripEnd = endTime
            ) else searchCriteria)
    }

    private fun handleNavigationResultBundle(filterSelectedResultBundle: Bundle?) {
        // A missing bundle or a value of the wrong type falls back to ALL_VEHICLE_TYPES, which
        // clears the vehicle filter.
        val selectedVehicleFilters = filterSelectedResultBundle?.let {
            // The typed getSerializable overload only exists from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("VEHICLE_FILTER_EXTRA", VehicleFilter::class.java)
            } else {
                it.getSerializable("VEHICLE_FILTER_EXTRA") as? VehicleFilter
            }
        } ?: ALL_VEHICLE_TYPES

        if (selectedVehicleFilters != searchCriteria.vehicleFilter) {
            searchCriteria =
                searchCriteria.copy(vehicleFilter = selectedVehicleFilters)
        }
    }

    fun showUnavailableCarsSelected(isChecked: Boolean) {
        // Only round trips carry the flexible flag; for other trips the call does nothing.
        if (searchCriteria.isRoundTrip) {
            searchCriteria = searchCriteria.copy(isFlexible = isChecked)
        }
    }

    private fun performSearch() {
        // The result is handled on the main thread; a thrown exception is dropped by runCatching.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val searchResult = searchUseCase.search(searchCriteria)
                handleSearchResults(searchResult)
            }
        }
    }

    override fun onNavigationResult(requestCode: Int, resultCode: Int, imageUri: Uri?, results: Bundle?): Boolean {
        return when (resultCode) {
            // Only result code 87 is handled: it finishes the screen and reports the result as
            // consumed.
            87 -> {
                finish()
                true
            }
            else -> false
        }
    }

    private fun offerClearFilterAndDoSearch() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.title_clear_car_filter,
                promptTextId = R.string.sub_title_clear_car_filter,
                buttonLabelId = R.string.button_text_clear_car_filter,
                buttonListener = this::onClearFilterSheetButtonClicked,
                isCancelable = true
            )
        )
    }

    fun setSearchLocationTime(timeZoneId: String) {
        // Both branches convert the existing times from the stored zone to the new one before the
        // new zone id is stored at the end.
        if (searchCriteria.isRoundTrip && (timeHelper.isSearchInDifferentTimezone(timeZoneId)) && !searchCriteria.fromChangeCar) {
            if (alreadySearchedForTimezone(timeZoneId)) {
                val initialTimeZone = ZoneId.of(timeZoneId)
                // A blank stored zone means nothing was searched yet, so the device zone is
                // treated as the source.
                val previousTimeZone =
                    if (searchCriteria.timeZoneId.isNotBlank()) ZoneId.of(searchCriteria.timeZoneId) else ZoneId.systemDefault()
                setSearchTimeBasedOnTheTimezone(initialTimeZone, previousTimeZone)
            }
        } else if (isSearchingInDefaultTimeZone(timeZoneId) && !searchCriteria.fromChangeCar) {
            // Here the locals are passed in the opposite order so that the conversion still runs
            // from the stored zone to the new zone.
            val initialTimeZone = ZoneId.of(searchCriteria.timeZoneId)
            val previousTimeZone = ZoneId.of(timeZoneId)
            setSearchTimeBasedOnTheTimezone(previousTimeZone, initialTimeZone)
        }
        searchCriteria = searchCriteria.copy(timeZoneId = timeZoneId)
    }

    /**
     * The first parameter is the target zone and the second the source: for a 10:00 start stored
     * in Europe/London and a target of Europe/Berlin in winter, the converted time is 11:00, which
     * is then truncated to the half hour and cleaned.
     */
    private fun setSearchTimeBasedOnTheTimezone(previousTimeZone: ZoneId, initialTimeZone: ZoneId) {
        // Without a start time only the view state is rebuilt.
        searchCriteria.startTime?.let {
            val convertedTime = it.atZone(initialTimeZone)
                .withZoneSameInstant(previousTimeZone)
                .toLocalDateTime()
            val startTime = bookingHelper.cleanRoundTripStart(
                timeHelper.truncateToHalfHour(convertedTime),
                previousTimeZone,
                convertedTime
            )
            // The end is cleaned against the new start and the converted time in the target zone.
            val endTime = bookingHelper.cleanRoundTripEnd(
                startTime,
                convertedTime,
                previousTimeZone
            )
            searchCriteria =
                searchCriteria.copy(roundTripStart = startTime, roundTripEnd = endTime)
        }
        updateViewState()
    }

    fun initialise(initialSearchCriteria: SearchCriteria) {
        if (!initialized) {
            // The time zone is requested only for a first-time view model; the launch on
            // Dispatchers.Main dispatches later, so the coroutine reads the location of the
            // criteria assigned below.
            if (searchCriteria == NULL_SEARCH_CRITERIA) {
                getTimeZone()
            }
            searchCriteria = cleanCriteria(initialSearchCriteria)
            preferredServiceType = initialSearchCriteria.serviceType
            loadServiceTypesAvailable()
            // Uses the incoming criteria so the transmission panel opens expanded when that filter
            // is non-default.
            updateFlexFilterValues(initialSearchCriteria)
            // Clears any leftover auto-flexible flags carried in from an earlier search.
            resetAutoFlexibleSearch()
            getDriver()
            initialized = true
        }
    }

    internal fun handleTimeZoneResult(response: Result<String?>) {
        // The spinner is hidden for every result; only a successful, non-null zone id changes the
        // search times.
        viewState = viewState.copy(loadingIndicatorVisibility = View.GONE)
        when (response) {
            is Result.Success -> {
                response.data?.let {
                    setSearchLocationTime(it)
                }
            }
            else -> {}
        }
    }

    private fun getTimeZone() {
        // Coordinates are read when the coroutine runs, not at this call.
        viewState = viewState.copy(loadingIndicatorVisibility = View.VISIBLE)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                handleTimeZoneResult(timezoneRepository.getTimezone(searchCriteria.searchLocation.position.latitude, searchCriteria.searchLocation.position.longitude))
            }
        }
    }

    private fun onUpdateRequired(errorMessage: String?) = globalErrorHandler.forceAppUpgrade(errorMessage)

    fun onSearchFailure(response: SearchResult.Failure) {
        viewState = viewState.copy(loadingIndicatorVisibility = View.GONE)
        showErrorMessage(response.reason)
        // Undoes an automatic flexible retry so the next search starts non-flexible.
        resetAutoFlexibleSearch()
    }

    fun onSearchNonHotSpotFailure() {
        showChangeLocationDialog()
    }

    fun onSearchSuccess(response: SearchResult.Success) {
        viewState = viewState.copy(loadingIndicatorVisibility = View.GONE)

        // An empty result is tracked with this screen's label and then handled by the fallback
        // chain.
        if (response.locations.isEmpty()) {
            searchUseCase.trackSearchSucceeded(response, "Search Filter")
            handleEmptySearch()
        } else {
            finishWithResultEvent.value = response
        }
    }

    fun handleSearchResults(it: SearchResult) {
        // The purpose tag is cleared before dispatching so that it applies only to the search that
        // set it.
        searchCriteria = searchCriteria.copy(searchPurpose = "")
        when (it) {
            is SearchResult.Success -> onSearchSuccess(it)
            is SearchResult.Failure -> onSearchFailure(it)
            is SearchResult.NonHotSpotFailure -> onSearchNonHotSpotFailure()
            is SearchResult.UpdateRequired -> onUpdateRequired(it.message)
            is SearchResult.ApplicationInReviewError -> showApplicationInReviewBanner()
            is SearchResult.ApplicationPendingError -> showApplicationPendingBanner()
            is SearchResult.SearchLimitExceeded -> showSearchLimitError()
            is SearchResult.NetworkFailure -> actionShowNoInternetDialog.call()
        }
    }

    private fun showApplicationInReviewBanner() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.application_under_review_dialog_title,
            promptTextId = R.string.application_under_review_dialog_message,
            buttonLabelId = R.string.application_under_review_dialog_button_label,
            isCancelable = true,
        ))
    }
    /**
     * The button triggers finishAccountPageAction for the observer to act on.
     */
    private fun showApplicationPendingBanner() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.finish_application_dialog_title,
            promptTextId = R.string.finish_application_dialog_message,
            buttonLabelId = R.string.finish_application_dialog_button_label,
            buttonListener = { finishAccountPageAction.call() },
            isCancelable = true,
        ))
    }

    /**
     * Like the pending-application sheet, its button triggers finishAccountPageAction.
     */
    private fun showSearchLimitError() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.search_limit_exceeded_title,
            promptTextId = R.string.search_limit_exceeded_message,
            buttonLabelId = R.string.search_limit_exceeded_button_label,
            buttonListener = { finishAccountPageAction.call() },
            isCancelable = true
        ))
    }

    override fun navigateUp() {
        // Tracked before navigating so the event is recorded even as the screen leaves.
        trackBackButtonPressed()
        super.navigateUp()
    }

    private fun offerFlexibleSearch() {
        // autoFlexibleSearch marks this flexibility as automatic, so resetAutoFlexibleSearch can
        // undo it on failure or on a final empty result.
        searchCriteria = searchCriteria.copy(isFlexible = true, autoFlexibleSearch = true, searchPurpose = "no-results-response-flexible")
        viewState = viewState.copy(loadingIndicatorVisibility = View.VISIBLE)
        performSearch()
    }

    private fun handleEmptySearch() {
        // Order matters: a round trip that isRoundTripNotFlexible retries as flexible first, an
        // applied filter is offered for clearing next, and only then is a location change
        // suggested.
        when {
            searchCriteria.isRoundTripNotFlexible -> offerFlexibleSearch()
            isSearchFilterApplied() -> offerClearFilterAndDoSearch()
            else -> {
                resetAutoFlexibleSearch()
                showChangeLocationDialog()
            }
        }
    }

    private fun resetAutoFlexibleSearch() {
        // Only flexibility set by offerFlexibleSearch is undone; a user-chosen isFlexible stays as
        // it is.
        if (searchCriteria.autoFlexibleSearch) {
            searchCriteria = searchCriteria.copy(
                isFlexible = false,
                autoFlexibleSearch = false
            )
        }
    }

    private fun showChangeLocationDialog() {
        // Hides the spinner before prompting; the sheet's button opens location search.
        viewState = viewState.copy(loadingIndicatorVisibility = View.GONE)
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.no_cars_found_title,
                promptTextId = R.string.no_cars_found_description,
                buttonLabelId = R.string.no_cars_found_button_label,
                buttonListener = this::onNoResultsSheetButtonClicked,
                isCancelable = true
            )
        )
    }

    // Search screen tracking - Start

    fun trackPickUpChanged() {
        // Records a start date or time change from the search inputs screen.
        track(
            Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME,
            EventAttribute.SEARCH_INPUTS_SOURCE
        )
    }

    fun trackDropOffChanged() {
        track(
            Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME,
            EventAttribute.SEARCH_INPUTS_SOURCE
        )
    }

    // Search screen tracking - End

    // Navigation tracking - Start

    fun trackBackButtonPressed() {
        track(
            Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
            EventAttribute.SEARCH_INPUTS_SOURCE
        )
    }

    // Navigation tracking - End

    fun onFlexFilterHeaderClicked() {
        setFlexFilterHeaderExpansionState()
    }

    fun onNavGraphNavigationResult(requestKey: String, bundle: Bundle?) {
        // Only the vehicle filter result key is handled; other keys are ignored.
        if (requestKey == "FILTER_SELECTED_RESULT_KEY") {
            handleNavigationResultBundle(bundle)
        }
    }

    private fun setFlexFilterHeaderExpansionState() {
        // Toggles expansion and rebuilds the view state, since nothing else observes this field.
        flexTransmissionTypeExpanded = !flexTransmissionTypeExpanded
        updateViewState()
    }
}
