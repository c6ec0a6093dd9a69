/*
 * Backs a location-picking screen. Search results from LocationSearchUseCase flow into an
 * observable view state, chosen addresses are cached, and a picked location becomes either a
 * finish event or, for the current location, a permission flow that ends in a request to obtain
 * the device position. initialise registers the presenter as the use case's listener, so results
 * arrive through the listener callbacks, which copy and replace viewState, and each replacement is
 * posted to liveViewState. One-shot actions and events are exposed through getters for the view to
 * observe. Coroutines run on the default dispatcher under a SupervisorJob that onCleared cancels.
 */
package com.dranoza.dranoza.ui.shared.location

import kotlinx.coroutines.withContext
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LocationSearchUseCase
import com.dranoza.dranoza.helpers.SearchLocationListener
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LocationsPresenter @Inject constructor(
    val tools: BaseViewModelTools,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val locationHelper: LocationHelper,
    val permissionsHelper: PermissionsHelper,
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val locationSearchUseCase: LocationSearchUseCase
) : BaseViewModel(tools), CoroutineScope, SearchLocationListener {
    /**
     * Makes initialise run its body only once per presenter, so later calls neither repeat the
     * availability checks nor re-register with the use case.
     */
    private var initialized = false
    private var permissionsState: PermissionsState? = null
    private val actionAirplaneModeIsOn = SingleLiveAction()
    private val actionLocationServicesDisabled = SingleLiveAction()
    private val actionObtainGeoPosition = SingleLiveAction()
    private val actionSettingsDialog: CompletableLiveEvent<PermissionsRequest> =
        CompletableLiveEvent()
    private val actionFinishActivity: SingleLiveEvent<SearchLocation> =
        SingleLiveEvent()
    /**
     * Every assignment posts the new state, even an equal one. postValue is thread-agnostic, and
     * if several posts land before the main thread runs, only the last is delivered. The initial
     * noLocationsViewState is not posted until the first assignment. Declaring liveViewState after
     * this is fine because the callback never runs during construction.
     */
    private var viewState: LocationsViewState by Delegates.observable(noLocationsViewState) { _, _, _ ->
        liveViewState.postValue(viewState)
    }
    private val liveViewState = MutableLiveData<LocationsViewState>()
    private val job = SupervisorJob()
    /**
     * Launched coroutines join job, so cancelling it in onCleared stops them. Because it is a
     * SupervisorJob, one failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherFactory.default + job

    /**
     * Availability checks come first, so a disabled-services or airplane-mode action may be queued
     * before the use case starts delivering results.
     */
    fun initialise(previousSearchParameter: SearchLocation?, permissionsState: PermissionsState) {
        if (!initialized) {
            this.permissionsState = permissionsState
            handleLocationAvailability()
            // Only a previous search of type SEARCHED_ADDRESS or SUGGESTION pre-fills the search
            // name with its displayText. A null previous search or a CURRENT_LOCATION one leaves
            // the name unset.
            if (shouldSetInitialSearchName(previousSearchParameter)) {
                viewState = viewState.copy(initialSearchName = previousSearchParameter?.displayText)
            }
            locationSearchUseCase.initialise(this, true)
            track(TrackableAction.VIEWED_LOCATION_SCREEN)
            initialized = true
        }
    }

    /**
     * Cancelling the job also abandons any permission flow still pending in handleCurrentLocation.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        locationSearchUseCase.clear()
    }

    /**
     * copy keeps the other fields, such as initialSearchName and clearAndCancelWanted, unchanged.
     */
    override fun updatedSearchLocations(locations: List<SearchLocation>) {
        viewState = viewState.copy(locations = locations)
    }

    override fun showClearAndCancel(show: Boolean) {
        viewState = viewState.copy(clearAndCancelWanted = show)
    }

    override fun showDriverAddressFailureMessage() {
        val message = resourceHelper.getString(R.string.driver_address_failure)
        showMessage(message)
    }

    fun search(searchParameters: SearchRequestParameters) {
        locationSearchUseCase.search(searchParameters)
    }

    /**
     * Caching runs before navigation, so a searched address or suggestion is stored even though
     * the screen then finishes.
     */
    fun locationSelected(location: SearchLocation, permissionsState: PermissionsState) {
        cacheSelectedLocation(location)
        navigateBackOrHandleDeniedPermissions(location, permissionsState)
    }

    /**
     * Only ALL_GRANTED triggers fetching the device position. Any other result is only tracked,
     * with the denied attribute, and nothing is retried.
     */
    fun onRequestPermissionsResult(permissionsState: PermissionsState) {
        if (permissionsState == PermissionsState.ALL_GRANTED) {
            actionObtainGeoPosition.call()
            track(
                TrackableAction.LOCATION_PERMISSION_REQUESTED,
                getLocationPermissionRequestedAttributes(true)
            )
        } else {
            track(
                TrackableAction.LOCATION_PERMISSION_REQUESTED,
                getLocationPermissionRequestedAttributes(false)
            )
        }
    }

    /**
     * Setting value, unlike posting, must happen on the main thread, so callers have to invoke
     * this from there. The result is labelled with the localized current-location title and typed
     * CURRENT_LOCATION.
     */
    fun onGeoPositionObtained(devicePosition: GeoPosition) {
        val title = resourceHelper.getString(R.string.search_current_location)
        actionFinishActivity.value = NamedLocation(
            devicePosition,
            title,
            LocationSearchType.CURRENT_LOCATION
        )
    }

    fun onGeoPositionTimeout() {
        showMessage(R.string.user_location_error)
    }

    fun viewState(): LiveData<LocationsViewState> {
        return liveViewState
    }

    fun actionAirplaneModeIsOn(): SingleLiveAction {
        return actionAirplaneModeIsOn
    }

    fun actionLocationServicesDisabled(): SingleLiveAction {
        return actionLocationServicesDisabled
    }

    fun actionSettingsDialog(): CompletableLiveEvent<PermissionsRequest> {
        return actionSettingsDialog
    }

    fun actionFinishActivity(): SingleLiveEvent<SearchLocation> {
        return actionFinishActivity
    }

    fun actionObtainGeoPosition(): SingleLiveAction {
        return actionObtainGeoPosition
    }

    /**
     * The tracked attribute depends on whether the use case holds suggestions at the moment up is
     * pressed.
     */
    fun upPressed() {
        track(
            TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
            if (locationSearchUseCase.hasSuggestions()) EventAttribute.Attribute.TAPPED_UP_FROM_ADDRESS_SUGGESTIONS else EventAttribute.Attribute.TAPPED_UP_FROM_CHOOSE_LOCATION
        )
    }

    private fun shouldSetInitialSearchName(previousSearchParameter: SearchLocation?): Boolean {
        return when (previousSearchParameter?.locationSearchType) {
            LocationSearchType.SEARCHED_ADDRESS, LocationSearchType.SUGGESTION -> true
            else -> false
        }
    }

    /**
     * The source attribute always comes first. For example, isGranted = false yields
     * [SOURCE_SELECT_LOCATION_SCREEN, PERMISSION_DENIED].
     */
    private fun getLocationPermissionRequestedAttributes(isGranted: Boolean): List<EventAttribute> {
        val attributes = mutableListOf<EventAttribute>()

        with(EventAttribute.Attribute) {
            attributes.add(SOURCE_SELECT_LOCATION_SCREEN)
            if (isGranted) {
                attributes.add(PERMISSION_GRANTED)
            } else {
                attributes.add(PERMISSION_DENIED)
            }
        }

        return attributes

    }

    /**
     * A SEARCHED_ADDRESS location must be a NamedLocation for the cast to succeed. A SUGGESTION is
     * re-stored as a new NamedLocation typed SEARCHED_ADDRESS with the same position and text.
     * Every other type is not cached.
     */
    private fun cacheSelectedLocation(location: SearchLocation) {
        when (location.locationSearchType) {
            LocationSearchType.SEARCHED_ADDRESS -> searchedLocationKeeper.addLocation(location as NamedLocation)
            LocationSearchType.SUGGESTION -> searchedLocationKeeper.addLocation(
                NamedLocation(
                    location.position,
                    location.displayText,
                    LocationSearchType.SEARCHED_ADDRESS
                )
            )
            else -> Unit
        }
    }

    /**
     * Searched addresses, suggestions and user addresses finish the screen at once with the chosen
     * location. The current location goes through the permission flow. Any other type is ignored.
     */
    private fun navigateBackOrHandleDeniedPermissions(
        location: SearchLocation,
        permissionsState: PermissionsState
    ) {
        when (location.locationSearchType) {
            LocationSearchType.SEARCHED_ADDRESS, LocationSearchType.SUGGESTION, LocationSearchType.USER_ADDRESS -> actionFinishActivity.value =
                location
            LocationSearchType.CURRENT_LOCATION -> handleCurrentLocation(permissionsState)
            else -> Unit
        }
    }

    /**
     * Runs in a coroutine on the default dispatcher, since the helper calls resolve a permission
     * state asynchronously. A granted state passes straight through, while a permanently denied
     * state routes the user to settings through actionSettingsDialog.
     */
    private fun handleCurrentLocation(permissionsState: PermissionsState) {
        launch {
            val state = when (permissionsState) {
                PermissionsState.ALL_GRANTED ->
                    PermissionsState.ALL_GRANTED
                PermissionsState.PERMANENTLY_DENIED ->
                    permissionsHelper.requestPermissionsInSettings(
                        actionSettingsDialog,
                        locationPermissions()
                    )
                PermissionsState.NOT_REQUESTED, PermissionsState.DENIED ->
                    permissionsHelper.requestPermissionsViaSystemDialog(
                        actionRequestPermissions,
                        locationPermissions()
                    )
            }
            // Any result other than ALL_GRANTED ends the flow here without a message.
            if (state == PermissionsState.ALL_GRANTED) {
                // This may run off the main thread, so the action is called on the main dispatcher.
                withContext(dispatcherFactory.main) { actionObtainGeoPosition.call() }
            }
        }
    }

    /**
     * Airplane mode is checked only when location services are enabled, so at most one of the two
     * actions fires.
     */
    private fun handleLocationAvailability() {
        if (!locationHelper.activeLocationServicesEnabled()) {
            actionLocationServicesDisabled.call()
        } else if (locationHelper.isAirplaneModeOn()) {
            actionAirplaneModeIsOn.call()
        }
    }

    /**
     * A SearchLocation typed SUGGESTION with no name, entity or favourite hotspot and positioned
     * at NULL_GEO_POSITION. Because of its type, the selection paths treat it like a suggestion.
     */
    class GoogleAttribution : SearchLocation {
        override val locationSearchType: LocationSearchType
            get() = LocationSearchType.SUGGESTION
        override val name: String?
            get() = null
        override val displayText: String
            get() = ""
        override val position: GeoPosition
            get() = NULL_GEO_POSITION
        override val entityName: String?
            get() = null
        override val selectedFavouriteHotspot: FavouriteHotspot?
            get() = null
        // Computed once on construction, while no analytics address is set yet
        override val analyticsAddress: String? = concatenateAnalyticsAddress()

        /**
         * Safe to call from the analyticsAddress initializer because displayText is a computed
         * getter, not a field that might still be uninitialized during construction.
         */
        override fun concatenateAnalyticsAddress(): String = displayText
    }
}
