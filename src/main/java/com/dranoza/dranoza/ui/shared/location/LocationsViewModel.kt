/*
 * Backs a location search screen: search input goes to a location search use case, which calls
 * back into this view model through the listener methods, and each callback copies the current
 * view state. Every view state assignment passes through the observable delegate, which posts the
 * new state to liveViewState for the view. Picking a location resolves a suggestion's position,
 * caches searched entries and then either leaves the screen with the location through a one-shot
 * event or, for the current location, runs the permission flow that ends by firing
 * actionObtainGeoPosition. The view should call initialise before searching, and onCleared
 * releases the use case.
 */
package com.dranoza.dranoza.ui.shared.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LocationSearchUseCase
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.SearchLocationListener
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.SuggestedLocation
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import java.util.Objects
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides serving the view, it acts as the SearchLocationListener that locationSearchUseCase
 * reports to after initialise registers it.
 */
class LocationsViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val locationHelper: LocationHelper,
    val permissionsHelper: PermissionsHelper,
    private val locationSearchUseCase: LocationSearchUseCase,
    internal val placesHelper: PlacesHelper,
    private val alertDialogHelper: AlertDialogHelper
) : BaseViewModel(tools),
    SearchLocationListener {

    //region Actions
    val actionToLocationSettings = SingleLiveAction()
    /**
     * Fired only once all location permissions are granted, either straight from
     * handleCurrentLocation or from onRequestPermissionsResult.
     */
    internal val actionObtainGeoPosition = SingleLiveAction()
    /**
     * Passed to permissionsHelper when permissions are permanently denied, so the request can go
     * through system settings.
     */
    internal val actionSettingsDialog = CompletableLiveEvent<PermissionsRequest>()
    val actionToAirplaneModeSettings = SingleLiveAction()
    /**
     * Carries the location the screen exits with; navigateBackOrHandleDeniedPermissions posts it
     * from any thread, while onGeoPositionObtained sets it directly.
     */
    private val actionExitFragment = SingleLiveEvent<SearchLocation>()
    //endregion

    //region State
    internal val liveViewState = MutableLiveData<LocationsViewState>()
    /**
     * Guards the one-time setup in initialise, so later calls only refresh the toolbar title.
     */
    private var initialized = false
    private var permissionsState: PermissionsState? = null
    //endregion

    internal var viewState: LocationsViewState by Delegates.observable(noLocationsViewState) { _, _, _ ->
        liveViewState.postValue(viewState)
    }

    /**
     * Keeps the helper's dialog text and only swaps in a confirm action that opens location
     * settings.
     */
    private fun showEnableLocationServicesAlert() = showAlert(alertDialogHelper.getEnableLocationServicesData().copy(
        confirmAction = { actionToLocationSettings.call() }
    ))

    private fun showAirplaneModeAlert() = showAlert(AlertDialogData(
        tag = "AIRPLANE_MODE_ALERT",
        title = resourceHelper.getString(R.string.car_search_airplane_mode_dialog_title),
        message = resourceHelper.getString(R.string.car_search_disable_airplane_mode),
        confirmAction = {
            actionToAirplaneModeSettings.call()
        },
        confirmLabel = resourceHelper.getString(R.string.dialog_ok),
        cancelLabel = resourceHelper.getString(R.string.dialog_cancel_button),
        cancelable = true
    ))

    /**
     * Location services are checked first, so at most one alert shows; the airplane mode alert
     * appears only when services are on.
     */
    private fun handleLocationAvailability() {
        if (!locationHelper.activeLocationServicesEnabled()) {
            showEnableLocationServicesAlert()
        } else if (locationHelper.isAirplaneModeOn()) {
            showAirplaneModeAlert()
        }
    }

    /**
     * The exhaustive when maps each state to a request path: granted goes straight through,
     * permanently denied goes to settings, and not requested or denied uses the system dialog. A
     * thrown failure is swallowed, so no geo position is requested in that case.
     */
    private fun handleCurrentLocation(permissionsState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val permissionsGranted = when (permissionsState) {
                    PermissionsState.ALL_GRANTED -> PermissionsState.ALL_GRANTED
                    PermissionsState.PERMANENTLY_DENIED -> permissionsHelper.requestPermissionsInSettings(actionSettingsDialog, permissions = locationPermissions())
                    PermissionsState.NOT_REQUESTED, PermissionsState.DENIED -> permissionsHelper.requestPermissionsViaSystemDialog(actionRequestPermissions, permissions = locationPermissions())
                }

                // Any result other than ALL_GRANTED, such as a denial in the dialog, ends the flow
                // silently.
                if (permissionsGranted == PermissionsState.ALL_GRANTED) actionObtainGeoPosition.call()
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * A null flag counts as false, so only an explicit true shows the edit reservation title.
     */
    private fun setTitleBar(fromChangeCar: Boolean?) =
        viewState.copy(toolbarTitleResourceId = if (fromChangeCar == true) R.string.edit_reservation_title else R.string.location_search_title)
            .let { setViewState(it) }

    /**
     * Attributes go in a fixed order: the source screen first, then the grant outcome.
     */
    private fun getLocationPermissionRequestedAttributes(permissionGranted: Boolean): List<EventAttribute> {
        val eventAttributes: MutableList<EventAttribute> = ArrayList()
        eventAttributes.add(EventAttribute.Attribute.SOURCE_SELECT_LOCATION_SCREEN)
        eventAttributes.add(if(permissionGranted) EventAttribute.Attribute.PERMISSION_GRANTED else EventAttribute.Attribute.PERMISSION_DENIED)
        return eventAttributes
    }

    fun viewState(): LiveData<LocationsViewState> =
        liveViewState

    /**
     * Assigning through the delegate posts the state; because it uses postValue, several quick
     * updates before the main thread runs can reach observers as only the latest one.
     */
    private fun setViewState(newState: LocationsViewState) {
        viewState = newState
    }

    fun actionExitFragment(): SingleLiveEvent<SearchLocation> {
        return actionExitFragment
    }

    fun actionObtainGeoPosition(): SingleLiveAction {
        return actionObtainGeoPosition
    }

    fun actionSettingsDialog(): CompletableLiveEvent<PermissionsRequest> {
        return actionSettingsDialog
    }

    /**
     * Setup runs once: it stores the permission state, may show an availability alert, may prefill
     * the search name, registers this view model with the use case and tracks the screen view.
     */
    fun initialise(searchCriteria: SearchCriteria?, permissionsState: PermissionsState) {
        if (!initialized) {
            this.permissionsState = permissionsState
            handleLocationAvailability()
            // A null searchCriteria gives a null type, which matches neither case, so no name is
            // prefilled.
            if (shouldSetInitialSearchName(searchCriteria?.searchLocation)) {
                viewState.copy(initialSearchName = searchCriteria?.searchLocation?.displayText).let { setViewState(it) }
            }
            locationSearchUseCase.initialise(this, true)
            track(Tracker.TrackableAction.VIEWED_LOCATION_SCREEN)
            initialized = true
        }
        // Runs on every call, outside the guard, so the title follows the latest criteria.
        setTitleBar(searchCriteria?.fromChangeCar)
    }

    private fun shouldSetInitialSearchName(currentSearchLocation: SearchLocation?): Boolean {
        return currentSearchLocation?.locationSearchType == LocationSearchType.SEARCHED_ADDRESS
                || currentSearchLocation?.locationSearchType == LocationSearchType.SUGGESTION
    }

    /**
     * Only a current location request can lead to permission dialogs; address and suggestion picks
     * exit at once.
     */
    internal fun navigateBackOrHandleDeniedPermissions(location: SearchLocation, permissionsState: PermissionsState) {
        when (location.locationSearchType) {
            LocationSearchType.USER_ADDRESS,
            LocationSearchType.SUGGESTION,
            LocationSearchType.SEARCHED_ADDRESS -> actionExitFragment.postValue(location)
            LocationSearchType.CURRENT_LOCATION -> handleCurrentLocation(permissionsState)
            // Map positions are not picked from the search list, so there is nothing to do.
            LocationSearchType.MAP_MOVED,
            LocationSearchType.MAP_REFRESH -> Unit
        }
    }

    /**
     * A suggestion is stored as a NamedLocation retyped to SEARCHED_ADDRESS, while a searched
     * address is cast to NamedLocation and stored as it is; other types are not kept.
     */
    internal fun cacheSelectedLocation(location: SearchLocation) {
        when (location.locationSearchType) {
            LocationSearchType.SEARCHED_ADDRESS -> searchedLocationKeeper.addLocation(location as NamedLocation)
            LocationSearchType.SUGGESTION -> searchedLocationKeeper.addLocation(
                NamedLocation(location.position, location.displayText, LocationSearchType.SEARCHED_ADDRESS)
            )
            else -> Unit
        }
    }

    /**
     * For example, a SuggestedLocation whose id resolves to a position is copied with that
     * position, but if getPosition returns null the original suggestion is used unchanged.
     */
    fun locationSelected(selectedLocation: SearchLocation, permissionsState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val location = when (selectedLocation) {
                    is SuggestedLocation -> {
                        placesHelper.getPosition(selectedLocation.id)?.let { selectedLocation.copy(position = it) } ?: selectedLocation
                    }
                    else -> selectedLocation
                }
                cacheSelectedLocation(location)
                navigateBackOrHandleDeniedPermissions(location, permissionsState)
            } catch (e: Throwable) {
                showMessage(R.string.user_location_error)
            }
        }
    }

    /**
     * Clearing the use case when the view model ends stops it from calling back into this view
     * model afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        locationSearchUseCase.clear()
    }

    /**
     * The device position is wrapped under the localized current location label; setting value
     * directly means this must run on the main thread, and requireNonNull throws if the label is
     * null.
     */
    fun onGeoPositionObtained(devicePosition: GeoPosition) =
        NamedLocation(devicePosition, Objects.requireNonNull(resourceHelper.getString(R.string.search_current_location)), LocationSearchType.CURRENT_LOCATION)
            .let { actionExitFragment.value = it }

    fun onGeoPositionTimeout() {
        showMessage(R.string.user_location_error)
    }

    /**
     * The same tracking event is sent either way, with only the grant attribute differing; the
     * position is requested only on full grant.
     */
    fun onRequestPermissionsResult(permissionsState: PermissionsState) {
        if (permissionsState == PermissionsState.ALL_GRANTED) {
            actionObtainGeoPosition.call()
            track(Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED, getLocationPermissionRequestedAttributes(true))
        } else {
            track(Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED, getLocationPermissionRequestedAttributes(false))
        }
    }

    /**
     * Results come back asynchronously through updatedSearchLocations and showClearAndCancel.
     */
    fun search(searchParameters: SearchRequestParameters) {
        locationSearchUseCase.search(searchParameters)
    }

    /**
     * Listener callback that toggles only the clear and cancel flag, keeping the rest of the
     * state.
     */
    override fun showClearAndCancel(show: Boolean) =
        viewState.copy(clearAndCancelWanted = show)
            .let { setViewState(it) }

    /**
     * Listener callback that shows the driver address failure text as a message.
     */
    override fun showDriverAddressFailureMessage() {
        showMessage(resourceHelper.getString(R.string.driver_address_failure))
    }

    /**
     * The tracked attribute reflects whether suggestions are currently listed when up is tapped.
     */
    fun upPressed() {
        track(Tracker.TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
            if (locationSearchUseCase.hasSuggestions()) EventAttribute.Attribute.TAPPED_UP_FROM_ADDRESS_SUGGESTIONS else EventAttribute.Attribute.TAPPED_UP_FROM_CHOOSE_LOCATION)
    }

    /**
     * Replaces the whole list in the view state with the latest results from the use case.
     */
    override fun updatedSearchLocations(locations: List<SearchLocation>) =
        viewState.copy(locations = locations)
            .let { setViewState(it) }

    /**
     * A fixed SearchLocation entry typed as SUGGESTION with no name and the null position
     * constant; it is not a SuggestedLocation, so locationSelected skips the position lookup for
     * it.
     */
    class GoogleAttribution : SearchLocation {

        override val displayText: String = ""

        override val entityName: String? = null

        override val position: GeoPosition = NULL_GEO_POSITION

        override val locationSearchType: LocationSearchType = LocationSearchType.SUGGESTION

        /**
         * Constant id, so every instance reports the same uniqueId.
         */
        override val uniqueId: String = "GoogleAttribution"

        override val selectedFavouriteHotspot: FavouriteHotspot? = null

        override val name: String? = null

        // Computed once on construction, after the display text is set, so it resolves to the
        // display text
        override val analyticsAddress: String? = concatenateAnalyticsAddress()

        override fun concatenateAnalyticsAddress(): String = displayText
    }
}
