/*
 * Drives the charger map screen: it pages nearby charger locations, tracks the selected location
 * and charger, and runs the start and stop charging flow. Every UI action copies the single
 * ZapmapViewState held in _viewState. Charging is a state machine in chargingProgress. A
 * successful start or stop request switches the state and polls the session status every second,
 * and getChargingStatus sends each result to the handler for the current state. All polling loops
 * share pollForChargingStatus and end when it turns false. initialize must run before anything
 * reads trip, countryCode or the lazy requests.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.android.gms.maps.model.LatLng
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ChargerLocationDetailRepository
import com.dranoza.dranoza.api.repositories.ChargerLocationsPagingSource
import com.dranoza.dranoza.api.repositories.ChargingRepository
import com.dranoza.dranoza.api.repositories.PAGE_SIZE
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.zapmap.ChargerLocationsRequest
import com.dranoza.dranoza.events.zapmap.ChargingRequest
import com.dranoza.dranoza.events.zapmap.ChargingSessionStatusRequest
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerLocation.Chargers.ChargerDetails
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.model.ChargingActionResponseData
import com.dranoza.dranoza.model.ChargingSessionStatus
import com.dranoza.dranoza.model.ChargingSessionStatusData
import com.dranoza.dranoza.model.CurrentlyCharging
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Status poll interval in milliseconds once a session is running or being resumed: one minute
 * between status calls.
 */
internal const val CHARGING_STATE_UPDATE_INTERVAL = 60000L
/**
 * Limit for waitCount while a start or stop is pending. The test is waitCount > 20, so the timeout
 * fires on the 21st miss, about 21 seconds at POLL_RATE.
 */
internal const val CHARGING_STATE_POLL_LIMIT = 20
/**
 * Interval in milliseconds for the fast status polling after a start or stop request, and for each
 * refresh of the charging sheet.
 */
internal const val POLL_RATE = 1000L
private const val DEFAULT_CHARGER_LOCATION_MARKER_ZOOM_LEVEL = 16f
private const val CLUSTER_CLICK_ZOOM_LEVEL_INCREMENT = 2f
private const val NUMBER_OF_CHARGER_LOCATIONS_WHEN_LOCATION_IS_OBTAINED = 20
private const val MAX_TOOLTIP_SHOW_COUNT = 3


/**
 * Persistence keys that store the last reservation id seen for each tooltip. shouldShowTooltip
 * also prefixes them with the reservation id to form the per-reservation shown flag.
 */
const val EV_CHARGING_RESERVATION_ID_KEY = "EV_CHARGING_RESERVATION_ID_KEY"
const val LOCATION_DETAILS_RESERVATION_ID_KEY = "LOCATION_DETAILS_RESERVATION_ID_KEY"
const val STOP_CHARGING_RESERVATION_ID_KEY = "STOP_CHARGING_RESERVATION_ID_KEY"

// expressed in kms
private const val RADIUS_KM = 20

/**
 * Counter key suffixes; prefixed with the user id, they count how often each tooltip was shown to
 * that user.
 */
private const val EV_CHARGING_TOOLTIP_COUNTER = "EV_CHARGING_TOOLTIP_COUNTER"
private const val LOCATION_DETAILS_TOOLTIP_COUNTER = "LOCATION_DETAILS_TOOLTIP_COUNTER"
private const val STOP_CHARGING_TOOLTIP_COUNTER = "STOP_CHARGING_TOOLTIP_COUNTER"

private const val TOOLTIP_SHOWING_MAX_COUNTER = 3

private const val PREFETCH_DISTANCE = 10000

internal const val TAG = "ZapmapViewModel"

const val STATUS_POLL_INTERVAL_MS = 60000L
const val STATUS_WAITING_POLL_INTERVAL_MS = 1000L

private const val MAX_STATUS_REQUESTS_WHEN_WAITING_FOR_STOP = 20
private const val MAX_STATUS_REQUESTS_WHEN_WAITING_FOR_START = 20

private const val GET_CHARGER_STATUS_API_RETRY_COUNT = 3

/**
 * Call initialize with the trip before any other method, because countryCode, the lazy requests
 * and the tooltip checks all read trip.
 */
class ZapmapViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    internal val chargerLocationDetailRepository: ChargerLocationDetailRepository,
    internal val locationHelper: LocationHelper,
    internal val permissionsHelper: PermissionsHelper,
    private val restAdapterHelper: RestAdapterHelper,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper,
    internal val chargingRepository: ChargingRepository,
    private val persistenceHelper: PersistenceHelper,
    private val sessionManager: SessionManager,
    private val externalAppHelper: ExternalAppHelper,
    private val sharingHelper: SharingHelper,
) : BaseViewModel(tools) {

    /**
     * Latest charging session status. chargingSheetViewState formats this value, so it must be
     * updated before the sheet is refreshed.
     */
    internal val chargingStatusFlow = MutableStateFlow(ChargingSessionStatusData())
    /**
     * Internal so the extension functions in this package can write it. Each change copies the
     * current value, so fields that are not named keep their values.
     */
    internal val _viewState = MutableStateFlow(ZapmapViewState())
    val viewState = _viewState.asStateFlow()
    val exitAction = SingleLiveAction()
    val directionNavigationEvent = SingleLiveEvent<ZapmapLocatioDetailsNavigationData>()
    /**
     * Set by the Pager's factory to the most recently created paging source, so it can be stopped
     * or invalidated.
     */
    internal var pagingSource: ChargerLocationsPagingSource? = null
    /**
     * Lower-cased trip country code, computed once on first access. Reading it before initialize
     * throws, because trip is lateinit.
     */
    internal val countryCode by lazy { trip.country.countryCode.lowercase() }

    // Start / Stop charging API fields
    internal var pollForChargingStatus = false
    /**
     * Counts status polls that have not yet shown the expected change after a start or stop;
     * clearWaitCount resets it before each new wait.
     */
    private var waitCount = 0
    /**
     * Delay between status polls. The loop reads it after each call, so a new value applies from
     * the next wait.
     */
    internal var statusPollRate: Long = 0L
    /**
     * Holds only the status-polling loop. The sheet refresh loops are not tracked here and end
     * only when pollForChargingStatus is false.
     */
    private var pollJob: Job? = null

    private lateinit var trip: Trip
    private var currentLocation: GeoPosition? = null
    private var centeredLocation: LatLng? = null
    private var isMapReady = false
    /**
     * Location id and charger that the charging requests use. selectedCharger is separate from the
     * selectedCharger in the view state, and the two can hold different values.
     */
    internal var selectedLocationId: String? = null
    internal var selectedCharger: ChargerDetails? = null
    /**
     * Counts status retries in runResumePollChargingStatusApiIfNeeded, which stops retrying at 3.
     */
    internal var retryChargerStatusApiCount = 0
    /**
     * Current step of the charging flow; getChargingStatus picks its handler from this value.
     */
    private var chargingProgress = ChargingProgress.IDLE

    /**
     * Each time the Pager needs a new source, for example after invalidate, the factory builds one
     * from the same request. It also passes whether no charging session is in progress at that
     * moment.
     */
    val chargerLocationsFlow = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = {
            ChargerLocationsPagingSource(
                restAdapterHelper, request, loggingHelper, timeHelper, resourceHelper,
                !chargingRepository.chargingInProgress
            ).also {
                pagingSource = it
            }
        }
    ).flow

    /**
     * Built once on first use from currentLocation, or from the trip start position when that is
     * null; later location changes do not alter it. Example: with currentLocation null, latitude
     * and longitude come from trip.startLocation and the radius is 20 km.
     */
    private val request: ChargerLocationsRequest by lazy {
        ChargerLocationsRequest(
            countryCode = countryCode,
            latitude = currentLocation?.latitude ?: trip.startLocation.position.latitude,
            longitude = currentLocation?.longitude
                ?: trip.startLocation.position.longitude,
            radius = RADIUS_KM
        )
    }

    /**
     * Built once from the trip vehicle and country, then reused by every status call here and in
     * the resume extension.
     */
    internal val chargingSessionStatusRequest: ChargingSessionStatusRequest by lazy {
        ChargingSessionStatusRequest(
            vehicleId = trip.vehicle.id,
            communityId = trip.vehicle.communityId,
            countryCode = countryCode
        )
    }

    /**
     * Stores the trip and location first, since the calls below read them. The camera is centered
     * without the locate-me highlight, the EV charging tooltip is checked, and polling resumes if
     * the repository reports a session already running.
     */
    fun initialize(trip: Trip, currentLocation: GeoPosition?) {
        this.trip = trip
        this.currentLocation = currentLocation
        viewModelScope.launch(Dispatchers.Main) {
            setCurrentLocation(false)
        }
        showEvChargingTooltipIfNeeded()
        resumePollChargingStatusApiIfNeeded()
    }

    /**
     * Called for each status poll that does not yet show the session active. Past the limit it
     * gives up: polling ends, the flow returns to IDLE and the Start button is shown again.
     */
    private fun checkTimeoutForStart() {
        waitCount++
        if (waitCount > CHARGING_STATE_POLL_LIMIT) {
            // Stop polling once the attempt limit is reached, and show Start Charging button
            pollForChargingStatus = false
            chargingProgress = ChargingProgress.IDLE
            _viewState.value = _viewState.value.copy(
                chargingButtonState = ChargingButtonState.START,
            )
        }
    }

    private fun clearWaitCount() {
        waitCount = 0
    }

    /**
     * Same count as checkTimeoutForStart, but while a stop is pending. On timeout the session is
     * taken as still running, so the Stop button returns.
     */
    private fun checkTimeoutForStop() {
        waitCount++
        if (waitCount > CHARGING_STATE_POLL_LIMIT) {
            // Stop polling once the attempt limit is reached, and show Stop Charging button
            pollForChargingStatus = false
            chargingProgress = ChargingProgress.CHARGING_IN_PROGRESS
            _viewState.value = _viewState.value.copy(
                chargingButtonState = ChargingButtonState.STOP,
            )
        }
    }

    /**
     * A failed stop request keeps the session running and restores the Stop button.
     */
    private fun handleStopError() {
        chargingProgress = ChargingProgress.CHARGING_IN_PROGRESS
        _viewState.value = _viewState.value.copy(
            chargingButtonState = ChargingButtonState.STOP,
        )
    }

    /**
     * A failed start request returns to IDLE with the Start button; no polling is started.
     */
    fun handleStartFailure() {
        chargingProgress = ChargingProgress.IDLE
        _viewState.value = _viewState.value.copy(
            chargingButtonState = ChargingButtonState.START,
        )
    }

    /**
     * Ends the flow: the state returns to IDLE and the polling loops are told to end. The Done
     * button is shown, with the sheet filled from the last status in chargingStatusFlow.
     */
    private fun chargingSessionCompleted() {
        chargingProgress = ChargingProgress.IDLE
        stopPolling()
        _viewState.value = _viewState.value.copy(
            chargingButtonState = ChargingButtonState.DONE,
            chargingState = chargingSheetViewState()
        )
    }

    /**
     * Turns the latest status into sheet text: charger id, power used, time since startTime as
     * hours, minutes and seconds, and charge level. Example: a startTime 90 seconds ago is
     * formatted from 90 seconds.
     */
    internal fun chargingSheetViewState(): ChargingSheetViewState {
        val value = chargingStatusFlow.value
        return ChargingSheetViewState(
            value.chargerId,
            resourceHelper.getString(R.string.power_used_value, value.powerDelivered),
            timeHelper.getSimpleHoursMinuteSecondFormat(timeHelper.secondsSince(value.startTime)),
            resourceHelper.getString(R.string.charge_value, value.chargeLevel)
        )
    }

    /**
     * Does nothing unless both a charger and a location are selected. The button shows a loading
     * state until handleStartChargingResult sets START or moves on to polling.
     */
    internal fun initiateCharging() {
        selectedCharger?.let { charger ->
            selectedLocationId?.let { locationId ->
                val request = ChargingRequest(locationId, charger.evsesUuid, countryCode)
                _viewState.value = _viewState.value.copy(
                    chargingButtonState = ChargingButtonState.LOADING_START,
                )
                viewModelScope.launch(Dispatchers.Main) {
                    handleStartChargingResult(chargingRepository.startCharging(request))
                }
            }
        }
    }

    /**
     * Cancels the previous status loop before launching, so only one status loop runs. The loop
     * checks the flag, calls the status API, then waits statusPollRate.
     */
    private fun pollChargingStatus() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch(Dispatchers.Main) {
            while (pollForChargingStatus) {
                getChargingStatus()
                delay(statusPollRate)
            }
        }
    }

    /**
     * Runs only when the repository reports charging in progress. It resets the retry counter and
     * starts slow polling with sheet refresh. chargingProgress is not changed, so while it is IDLE
     * each poll only refreshes the status and the sheet.
     */
    internal fun resumePollChargingStatusApiIfNeeded() {
        viewModelScope.launch(Dispatchers.Main) {
            if (chargingRepository.chargingInProgress) {
                retryChargerStatusApiCount = 0
                startStatusPolling(CHARGING_STATE_UPDATE_INTERVAL, true)
            }
        }
    }

    /**
     * Each call replaces the running loop with a new one. Loops also end when
     * pollForChargingStatus becomes false.
     */
    internal fun startStatusPolling(rate: Long, updateChargeState: Boolean = false) {
        statusPollRate = rate
        pollForChargingStatus = true
        pollChargingStatus()
        if (updateChargeState) {
            // Each call with updateChargeState true launches another refresh loop. Repeated calls
            // while polling therefore run several refresh loops until the flag turns false.
            startUpdatingChargeState()
        }
    }

    /**
     * Refreshes the sheet every POLL_RATE so the elapsed time moves between status polls. The loop
     * returns at once if the flag is already false, and otherwise ends at its next check after the
     * flag turns false.
     */
    private fun startUpdatingChargeState() {
        viewModelScope.launch(Dispatchers.Main) {
            while (pollForChargingStatus) {
                updateChargingState()
                delay(POLL_RATE)
            }
        }
    }

    internal fun updateChargingState() {
        _viewState.value = _viewState.value.copy(
            chargingState = chargingSheetViewState()
        )
    }

    /**
     * Fetches the status once. A success with data is stored in chargingStatusFlow first, so every
     * handler formats the new values. Failures still reach the handler, which counts them toward
     * the timeout while a start or stop is pending.
     */
    suspend fun getChargingStatus() {
        val result = chargingRepository.getChargingSessionStatus(chargingSessionStatusRequest)
        if (result is Result.Success) {
            result.data?.let { chargingStatusFlow.value = it }
        }
        when (chargingProgress) {
            ChargingProgress.IDLE -> updateLatestChargeState(result)
            ChargingProgress.START_INITIATED -> handleStatusForStart(result)
            ChargingProgress.CHARGING_IN_PROGRESS -> handleStatusForCharging(result)
            ChargingProgress.STOP_INITIATED -> handleStatusForStop(result)
        }
    }

    /**
     * In IDLE only a successful result refreshes the sheet; failures are ignored.
     */
    private suspend fun updateLatestChargeState(result: Result<ChargingSessionStatusData>) {
        if (result is Result.Success) {
            result.data?.let { chargingStatusFlow.emit(it) }
            updateChargingState()
        }
    }

    /**
     * Handles status while a start is pending. ACTIVE switches to CHARGING_IN_PROGRESS and
     * restarts polling at the one-minute rate with sheet refresh, and COMPLETED ends the flow.
     * NOT_ACTIVE and failures count toward the timeout, while UNKNOWN or missing data waits
     * without counting.
     */
    private fun handleStatusForStart(result: Result<ChargingSessionStatusData>) {
        if (result is Result.Success) {
            when (result.data?.chargingSessionStatus ?: ChargingSessionStatus.UNKNOWN) {
                ChargingSessionStatus.NOT_ACTIVE -> checkTimeoutForStart()
                ChargingSessionStatus.ACTIVE -> {
                    chargingProgress = ChargingProgress.CHARGING_IN_PROGRESS
                    startStatusPolling(CHARGING_STATE_UPDATE_INTERVAL, true)
                    statusPollRate = CHARGING_STATE_UPDATE_INTERVAL
                    _viewState.value = _viewState.value.copy(
                        chargingButtonState = ChargingButtonState.STOP,
                    )
                }
                ChargingSessionStatus.UNKNOWN -> Unit
                ChargingSessionStatus.COMPLETED -> chargingSessionCompleted()
            }
        } else {
            checkTimeoutForStart()
        }
    }

    /**
     * While charging, each successful status keeps the charging screen up with a blank placeholder
     * charger and refreshes the sheet; failures change nothing.
     */
    private suspend fun handleStatusForCharging(result: Result<ChargingSessionStatusData>) {
        if (result !is Result.Success) return
        result.data?.let { chargingStatusFlow.emit(it) }
        _viewState.value = _viewState.value.copy(
            screenState = ZapmapScreenState.CHARGING,
            selectedCharger = ChargerDetails("", "", "", "", 0, "", ChargerStatus.UNKNOWN, ""),
            chargingState = chargingSheetViewState()
        )
    }

    /**
     * Handles status while a stop is pending: NOT_ACTIVE or COMPLETED ends the flow, ACTIVE and
     * failures count toward the timeout, and UNKNOWN waits without counting.
     */
    private suspend fun handleStatusForStop(result: Result<ChargingSessionStatusData>) {
        if (result is Result.Success) {
            when (result.data?.chargingSessionStatus ?: ChargingSessionStatus.UNKNOWN) {
                ChargingSessionStatus.NOT_ACTIVE -> chargingSessionCompleted()
                ChargingSessionStatus.ACTIVE -> checkTimeoutForStop()
                ChargingSessionStatus.UNKNOWN -> Unit
                ChargingSessionStatus.COMPLETED -> {
                    result.data?.let { chargingStatusFlow.emit(it) }
                    chargingSessionCompleted()
                }
            }
        } else {
            checkTimeoutForStop()
        }
    }

    /**
     * On success the selected charger is marked active. The wait count is cleared before
     * START_INITIATED so the timeout starts from zero, and polling runs every POLL_RATE until
     * handleStatusForStart sees a change; the stop tooltip check follows.
     */
    fun handleStartChargingResult(result: Result<ChargingActionResponseData>) {
        when (result) {
            is Result.Success -> {
                updateSelectedLocationAndChargerList()
                clearWaitCount()
                chargingProgress = ChargingProgress.START_INITIATED
                startStatusPolling(POLL_RATE)
                showStopChargingTooltipIfNeeded()
            }
            is Result.Failure -> handleStartFailure()
            is Result.NetworkFailure -> handleStartFailure()
        }
    }

    /**
     * On success the flow waits for the session to end by polling every POLL_RATE in
     * STOP_INITIATED; any failure keeps the Stop button.
     */
    fun handleStopChargingResult(result: Result<ChargingActionResponseData>) {
        when (result) {
            is Result.Success -> {
                clearWaitCount()
                chargingProgress = ChargingProgress.STOP_INITIATED
                startStatusPolling(POLL_RATE)
            }
            is Result.Failure -> handleStopError()
            is Result.NetworkFailure -> handleStopError()
        }
    }

    /**
     * Works on the view state only, since the local selectedCharger shadows the field. Example:
     * chargers [A, B, C] with B selected become [B active, A, C not active]. sortedByDescending on
     * the Boolean puts true first and keeps the rest in order.
     */
    private fun updateSelectedLocationAndChargerList() {
        val value = _viewState.value
        val selectedCharger = value.selectedCharger
        _viewState.value = value.copy(
            selectedCharger = selectedCharger?.copy(isCharging = CurrentlyCharging.ACTIVE)
        )
        val selectedChargerLocation = viewState.value.selectedChargerLocation
        // Mark the charger being used as active and move it to the top of the list
        val chargerList = selectedChargerLocation?.chargers?.details?.map {
            it.copy(
                isCharging = if (selectedCharger?.evsesUuid == it.evsesUuid) {
                    CurrentlyCharging.ACTIVE
                } else {
                    CurrentlyCharging.NOT_ACTIVE
                }
            )
        }?.sortedByDescending { it.isCharging == CurrentlyCharging.ACTIVE }
        // If the location or its chargers are missing, only the selected charger is updated.
        selectedChargerLocation?.chargers?.let { chargers ->
            _viewState.value = _viewState.value.copy(
                selectedChargerLocation = selectedChargerLocation.copy(
                    chargers = chargers.copy(details = chargerList)
                )
            )
        }
    }

    fun onBottomSheetCloseClicked(state: ZapmapScreenState) {
        viewModelScope.launch(Dispatchers.Main) {
            when (state) {
                // From the charging sheet, closing returns to the chargers sheet without stopping
                // the session.
                ZapmapScreenState.CHARGING -> onChargingSheetClosed()
                // Leaving the chargers sheet goes back to the locations list and resumes the
                // paging that onLocationSelected stopped.
                else -> ZapmapViewModelOnBottomSheetCloseClickedLaunch(null, null, this@ZapmapViewModel, state).run()
            }
        }
    }

    /**
     * When the camera stops anywhere other than the last centered point, the locate-me highlight
     * turns off; stopping at that same point keeps it.
     */
    fun onCameraIdle(newCameraPosition: LatLng) {
        if (centeredLocation != newCameraPosition)
            _viewState.value = _viewState.value.copy(locateMeState = false)
    }

    /**
     * Without all permissions granted, the click does nothing.
     */
    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch {
            if (permissionsState == PermissionsState.ALL_GRANTED) {
                setCurrentLocation(true)
            }
        }
    }

    /**
     * Centers the camera on the best last known position at zoom 16 and sets it as my location.
     * centeredLocation is overwritten even when conversion gives null, and in that case the view
     * state is left as it is.
     */
    internal suspend fun setCurrentLocation(locateMeState: Boolean) {
        val currentPosition = locationHelper.bestLastKnownPosition()

        centeredLocation = currentPosition.get().convertToLatLng()
        centeredLocation?.let {
            _viewState.value = _viewState.value.copy(
                cameraPosition = CameraPoint(it, DEFAULT_CHARGER_LOCATION_MARKER_ZOOM_LEVEL),
                locateMeState = locateMeState,
                myLocation = it
            )
        }
    }

    /**
     * Zooms in two levels on the cluster, for example from 12 to 14, and clears the locate-me
     * highlight.
     */
    fun onClusterClicked(position: LatLng, zoomLevel: Float) {
        _viewState.value = _viewState.value.copy(
            cameraPosition = CameraPoint(position, zoomLevel + CLUSTER_CLICK_ZOOM_LEVEL_INCREMENT),
            locateMeState = false,
        )
    }

    /**
     * Stops the paging source from loading more pages, then shows the location as loading. With a
     * session running, the repository's active charger is selected and the charging sheet opens
     * with Stop and no close button; otherwise the chargers sheet opens with Start.
     * handleChargeDetailsResult clears isLoading.
     */
    fun onLocationSelected(chargerLocationId: String) {
        val isChargingInProgress = chargingRepository.chargingInProgress
        pagingSource?.stopLoading()
        selectedLocationId = chargerLocationId
        if (isChargingInProgress)
            selectedCharger = chargingRepository.activeCharger
        _viewState.value = _viewState.value.copy(
            isLoading = true,
            showCloseBottomSheet = !isChargingInProgress,
            screenState = if (isChargingInProgress) ZapmapScreenState.CHARGING else ZapmapScreenState.CHARGERS,
            selectedCharger = selectedCharger,
            chargingButtonState = if (isChargingInProgress) ChargingButtonState.STOP else ChargingButtonState.START,
            locateMeState = false
        )
        viewModelScope.launch(Dispatchers.Main) {
            handleChargeDetailsResult(
                chargerLocationDetailRepository.requestChargerLocationDetails(chargerLocationId, countryCode)
            )
        }
    }

    /**
     * While charging, a tap goes straight to the charging sheet; otherwise it asks for
     * confirmation through showConfirmCharger.
     */
    fun onChargerClick(details: ChargerDetails) {
        selectedCharger = details
        val chargingInProgress = chargingRepository.chargingInProgress
        if (chargingInProgress) {
            _viewState.value = _viewState.value.copy(
                screenState = ZapmapScreenState.CHARGING,
                selectedCharger = details,
                showConfirmCharger = false
            )
        } else {
            _viewState.value = _viewState.value.copy(
                selectedCharger = selectedCharger,
                showConfirmCharger = true
            )
        }
    }

    /**
     * The charging screen opens only if the charger equals the one tapped last, but the status
     * fetch and the refresh loop start either way. The refresh loop returns at once unless status
     * polling is active.
     */
    fun onChargerConfirmed(charger: ChargerDetails?) {
        if (charger == selectedCharger) {
            _viewState.value = _viewState.value.copy(
                screenState = ZapmapScreenState.CHARGING,
                showConfirmCharger = false
            )
        }
        viewModelScope.launch(Dispatchers.Main) {
            getChargingStatus()
        }
        startUpdatingChargeState()
    }

    fun closeConfirmCharger() {
        _viewState.value = _viewState.value.copy(showConfirmCharger = false)
    }

    fun closeConfirmStop() {
        _viewState.value = _viewState.value.copy(showConfirmStopCharging = false)
    }

    /**
     * START and STOP each run in a new main-thread coroutine. STOP only opens the confirmation;
     * onStopChargingConfirmed sends the request.
     */
    fun onChargingAction(event: ChargingEvent) {
        when (event) {
            ChargingEvent.START_CHARGING -> viewModelScope.launch(Dispatchers.Main) {
                initiateCharging()
            }
            ChargingEvent.STOP_CHARGING -> viewModelScope.launch(Dispatchers.Main) {
                _viewState.value = _viewState.value.copy(showConfirmStopCharging = true)
            }
            ChargingEvent.DONE_CHARGING -> onExit()
        }
    }

    /**
     * Closes the dialog, sends the stop request for the stored location and charger, and passes
     * the result to handleStopChargingResult.
     */
    fun onStopChargingConfirmed() {
        viewModelScope.launch(Dispatchers.Main) {
            closeConfirmStop()
            handleStopChargingResult(
                chargingRepository.stopCharging(
                    ChargingRequest(selectedLocationId ?: "", selectedCharger?.evsesUuid ?: "", countryCode)
                )
            )
        }
    }

    fun onChargingSheetClosed() {
        _viewState.value = _viewState.value.copy(screenState = ZapmapScreenState.CHARGERS)
    }

    private fun openGoogleMap(position: GeoPosition) {
        externalAppHelper.sendToMaps(position)
    }

    /**
     * Posts the data as a single event, which the screen handles for navigation.
     */
    fun onDirectionClicked(data: ZapmapLocatioDetailsNavigationData) {
        directionNavigationEvent.postValue(data)
    }

    fun onMapReady() {
        isMapReady = true
    }

    /**
     * Invalidating makes the Pager build a new paging source through its factory on the next load.
     */
    fun onDestroyView() {
        pagingSource?.invalidate()
    }

    fun onExit() {
        exitAction.call()
    }

    /**
     * Builds a per-reservation key: reservation R1 with EV_CHARGING_RESERVATION_ID_KEY gives
     * R1_EV_CHARGING_RESERVATION_ID_KEY.
     */
    private fun deriveKeyToken(reservationId: String, key: String): String = "${reservationId}_$key"

    private fun deriveKeyCounter(userId: String, key: String): String = "${userId}_$key"

    /**
     * Decides a tooltip at most once per reservation, and shows it at most MAX_TOOLTIP_SHOW_COUNT
     * times per user. The shown flag is set before the count is checked, so a user at the limit is
     * not asked again for this reservation. Example: a count of 2 on a new reservation gives true
     * and a count of 3; the next reservation reads 3 and gives false.
     */
    private fun shouldShowTooltip(reservationKeyToken: String, counterKeyToken: String): Boolean {
        val savedReservationId = persistenceHelper.readStringEntry(reservationKeyToken)
        val tooltipShownForReservation =
            deriveKeyToken(trip.reservationId, reservationKeyToken)
        val tooltipShowCountKey = deriveKeyCounter(sessionManager.userId.orEmpty(), counterKeyToken)
        if (trip.reservationId != savedReservationId) {
            // Reset the stored entries when the reservation has changed.
            persistenceHelper.deleteEntry(tooltipShownForReservation)
            persistenceHelper.deleteEntry(reservationKeyToken)
        }
        // The current reservation id is saved on every call, so the next call can tell whether the
        // reservation changed.
        persistenceHelper.saveEntry(reservationKeyToken, trip.reservationId)
        if (!persistenceHelper.readBooleanEntry(tooltipShownForReservation)) {
            persistenceHelper.saveEntry(tooltipShownForReservation, true)
            val requestCount = persistenceHelper.readIntEntry(tooltipShowCountKey)
            return if (requestCount < MAX_TOOLTIP_SHOW_COUNT) {
                persistenceHelper.saveIntEntry(tooltipShowCountKey, requestCount + 1)
                true
            } else {
                false
            }
        } else {
            return false
        }
    }

    private fun showEvChargingTooltipIfNeeded() {
        val showTooltip = shouldShowTooltip(
            EV_CHARGING_RESERVATION_ID_KEY,
            EV_CHARGING_TOOLTIP_COUNTER
        )
        _viewState.value = _viewState.value.copy(showEvChargingTooltip = showTooltip)
    }

    private fun showStopChargingTooltipIfNeeded() {
        val showTooltip = shouldShowTooltip(
            STOP_CHARGING_RESERVATION_ID_KEY,
            STOP_CHARGING_TOOLTIP_COUNTER
        )
        _viewState.value = _viewState.value.copy(showStopChargingTooltip = showTooltip)
    }

    fun showLocationDetailsTooltipIfNeeded() {
        val showTooltip = shouldShowTooltip(
            LOCATION_DETAILS_RESERVATION_ID_KEY,
            LOCATION_DETAILS_TOOLTIP_COUNTER
        )
        _viewState.value = _viewState.value.copy(showLocationDetailsTooltip = showTooltip)
    }

    fun handleLocationDetailsAction(action: LocationDetailsAction) {
        when (val locationDetailsAction = action) {
            is LocationDetailsAction.ViewDetailsAction -> onLocationSelected(locationDetailsAction.locationId)
            is LocationDetailsAction.OpenMapAction -> openGoogleMap(locationDetailsAction.position)
            is LocationDetailsAction.ClipboardAction -> copyAddressToClipboard(locationDetailsAction.address)
        }
    }

    /**
     * Only hides the tooltip; the stored counters and shown flags are not touched.
     */
    fun onTooltipDismissed(tooltipShown: TooltipType) {
        when (tooltipShown) {
            TooltipType.LOCATION_DETAILS -> {
                _viewState.value = _viewState.value.copy(showLocationDetailsTooltip = false)
            }
            TooltipType.EV_CHARGING_EXIT -> {
                _viewState.value = _viewState.value.copy(showEvChargingTooltip = false)
            }
            TooltipType.EV_STOP_CHARGING -> {
                _viewState.value = _viewState.value.copy(showStopChargingTooltip = false)
            }
        }
    }

    /**
     * On success the location is shown, and the camera moves to it at zoom 16; if the location has
     * no position, the camera position becomes null. Failures leave the view state as it was.
     */
    fun handleChargeDetailsResult(result: Result<ChargerLocation>) {
        when (result) {
            is Result.Success -> {
                val latLng = result.data?.position?.convertToLatLng()

                val cameraPoint = if (latLng != null) {
                    CameraPoint(latLng, DEFAULT_CHARGER_LOCATION_MARKER_ZOOM_LEVEL)
                } else {
                    null
                }

                _viewState.value = _viewState.value.copy(
                    selectedChargerLocation = result.data,
                    cameraPosition = cameraPoint,
                    locateMeState = false
                )

                showLocationDetailsTooltipIfNeeded()
            }
            is Result.Failure -> Unit
            is Result.NetworkFailure -> Unit
        }
        // Runs for every result, so the loading state set in onLocationSelected always ends.
        _viewState.value = _viewState.value.copy(isLoading = false)
    }

    /**
     * Copies the address and shows a message that contains it.
     */
    private fun copyAddressToClipboard(address: String) {
        sharingHelper.copyPlainText(address)
        val text = resourceHelper.getString(R.string.copy_address, address)
        showMessage(text)
    }

    /**
     * Only clears the flag. Running loops finish their current delay and end at their next check,
     * and pollJob is not cancelled.
     */
    fun stopPolling() {
        pollForChargingStatus = false
    }
}
