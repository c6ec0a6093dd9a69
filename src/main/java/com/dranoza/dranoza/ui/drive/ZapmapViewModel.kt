/*
 * Backs a charger map screen by keeping one ZapmapViewState in a StateFlow that each UI callback
 * replaces with an updated copy. It also pages charger locations near a trip's start point,
 * fetches one charger's details for directions, and plays out a timed charging sequence.
 * initialize must run before chargerLocationsFlow is collected, because the lazy request reads the
 * trip. The marker and cluster handlers use the paging source that the pager stores, so they need
 * the flow to have created one first.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.android.gms.maps.model.LatLng
import com.dranoza.dranoza.api.repositories.ChargerLocationDetailRepository
import com.dranoza.dranoza.api.repositories.ChargerLocationDetailsResult
import com.dranoza.dranoza.api.repositories.ChargerLocationsPagingSource
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.zapmap.ChargerLocationsRequest
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private val TAG: String = ZapmapViewModel::class.java.simpleName

class ZapmapViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val chargerLocationDetailRepository: ChargerLocationDetailRepository,
    private val locationHelper: LocationHelper,
    private val permissionsHelper: PermissionsHelper,
    private val restAdapterHelper: RestAdapterHelper,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper
) : BaseViewModel(tools) {

    /**
     * This is built the first time the pager creates a source. It then stays fixed, so calling
     * initialize again with another trip does not change the area that is paged. The country code
     * is lowercased before it is sent.
     */
    private val request: ChargerLocationsRequest by lazy {
        ChargerLocationsRequest(
            trip.country.countryCode.lowercase(),
            trip.startLocation.position.latitude,
            trip.startLocation.position.longitude,
            20
        )
    }

    private val _viewState = MutableStateFlow(defaultState)

    val viewState: StateFlow<ZapmapViewState> = _viewState.asStateFlow()

    /**
     * Each time the pager makes a new source, including after an invalidation, that source is
     * saved in pagingSource. This lets the click handlers stop whichever source is currently
     * loading. Pages hold 30 items.
     */
    val chargerLocationsFlow = Pager(
        config = PagingConfig(
            pageSize = 30,
        ),
        pagingSourceFactory = {
            ChargerLocationsPagingSource(
                restAdapterHelper,
                request,
                loggingHelper,
                timeHelper,
                resourceHelper,
            ).also { pagingSource = it }
        }
    ).flow

    /**
     * This is read without a check, so a marker or cluster click before the first source exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pagingSource: ChargerLocationsPagingSource

    private lateinit var trip: Trip

    /**
     * This holds the position last applied by setCurrentLocation. It stays null until a last known
     * position is found, and while it is null onCameraIdle treats every camera position as moved.
     */
    private var centeredLocation: LatLng? = null

    private var isMapReady: Boolean = false

    /**
     * The camera is centred without setting the locate-me flag. runCatching drops any failure from
     * the location lookup, so the state stays at its default.
     */
    fun initialize(trip: Trip) {
        this.trip = trip

        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                setCurrentLocation(locateMe = false)
            }
        }
    }

    /**
     * LatLng equality is exact, so any drift away from the centred point clears isLocateMe. This
     * includes the camera moves that follow marker and cluster clicks.
     */
    fun onCameraIdle(newCameraPosition: LatLng) {
        val cameraPosition = centeredLocation
        if (cameraPosition != newCameraPosition)
            _viewState.value = _viewState.value.copy(
                isLocateMe = false
            )
    }

    fun onChargerClick(details: ChargerLocation.Chargers.ChargerDetails) {
        _viewState.value = _viewState.value.copy(
            selectedCharger = details
        )
    }

    // Charging progress is simulated locally with fixed delays
    fun onChargingAction(details: ChargerLocation.Chargers.ChargerDetails) {
        // The cycle runs START to LOADING_START, then to STOP after 2.5 s, then to LOADING_STOP,
        // then to DONE after 3.5 s, and back to START on the next tap. Taps during the loading
        // states reach the else branch and do nothing.
        when (_viewState.value.chargingState) {
            ChargingState.START -> {
                viewModelScope.launch(Dispatchers.Main) {
                    runCatching {
                        _viewState.value = _viewState.value.copy(
                            chargingState = ChargingState.LOADING_START
                        )
                        delay(2500L)
                        _viewState.value = _viewState.value.copy(
                            chargingState = ChargingState.STOP
                        )
                    }
                }
            }

            ChargingState.STOP -> {
                viewModelScope.launch(Dispatchers.Main) {
                    runCatching {
                        _viewState.value = _viewState.value.copy(
                            chargingState = ChargingState.LOADING_STOP
                        )
                        delay(3500L)
                        _viewState.value = _viewState.value.copy(
                            chargingState = ChargingState.DONE
                        )
                    }
                }
            }

            ChargingState.DONE -> {
                _viewState.value = _viewState.value.copy(
                    chargingState = ChargingState.START
                )
            }

            else -> {}
        }
    }

    fun onClusterClicked(position: LatLng, zoom: Float) {
        // Loading stops before the camera moves, and the zoom rises by two levels, so a cluster
        // tapped at zoom 12 is shown at zoom 14.
        pagingSource.stopLoading()
        _viewState.value = _viewState.value.copy(
            cameraPoint = CameraPoint(position, zoom + 2),
            isLocateMe = false,
        )
    }

    /**
     * The loading flag is set and true is returned straight away. handleChargeDetailsResult clears
     * the flag later, once the request has run.
     */
    fun onDirectionClicked(chargerLocationId: String): Boolean {
        _viewState.value = _viewState.value.copy(
            isDirectionsLoading = true
        )

        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val result =
                    chargerLocationDetailRepository.requestChargerLocationDetails(chargerLocationId)
                handleChargeDetailsResult(result)
            }
        }

        return true
    }

    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch {
            when (permissionsState) {
                // With permissions granted, the camera moves only when location services are
                // active; otherwise nothing happens. States other than the three named are
                // ignored.
                PermissionsState.ALL_GRANTED -> if (locationHelper.activeLocationServicesEnabled()) launch { setCurrentLocation(locateMe = true) }
                PermissionsState.NOT_REQUESTED, PermissionsState.DENIED -> permissionsHelper.requestPermissionsViaSystemDialog(
                    actionRequestPermissions,
                    locationPermissions()
                )
                else -> {}
            }
        }
    }

    fun onMapReady() {
        isMapReady = true
    }

    fun onMarkerClicked(chargerLocation: LatLng) {
        pagingSource.stopLoading()
        _viewState.value = _viewState.value.copy(
            cameraPoint = CameraPoint(chargerLocation, 16f),
            isLocateMe = false,
        )
    }

    /**
     * The loading flag is cleared for every outcome first. Only Success changes chargerLocation,
     * while both failure types are just logged.
     */
    private fun handleChargeDetailsResult(result: ChargerLocationDetailsResult) {
        _viewState.value = _viewState.value.copy(
            isDirectionsLoading = false
        )

        if (result is ChargerLocationDetailsResult.Success) {
            _viewState.value = _viewState.value.copy(
                chargerLocation = result.chargerLocation,
            )
            TAG.debug("charge details success - ${result.chargerLocation.detail?.name}")
        } else if (result is ChargerLocationDetailsResult.Failure) {
            TAG.debug("charge details failure - $result")
        } else if (result is ChargerLocationDetailsResult.NetworkFailure) {
            TAG.debug("charge details NetworkFailure")
        }
    }

    /**
     * If no last known position exists, neither centeredLocation nor the state changes. Otherwise
     * the camera point and userLocation both get the same LatLng, with the camera at zoom 16.
     */
    private suspend fun setCurrentLocation(locateMe: Boolean) {
        locationHelper.bestLastKnownPosition().get()?.let {
            centeredLocation = it.convertToLatLng()
            centeredLocation?.let { latLng ->
                _viewState.value = _viewState.value.copy(
                    cameraPoint = CameraPoint(
                        position = latLng,
                        zoom = 16f
                    ),
                    isLocateMe = locateMe,
                    userLocation = latLng,
                )
            }
        }
    }
}
