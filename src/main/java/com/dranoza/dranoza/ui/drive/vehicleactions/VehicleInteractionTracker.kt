/*
 * Collects the outcome of one vehicle action, tried over BLE and over the cellular backend, and
 * reports it to the analytics Tracker. Callers record results through the setters, such as BLE
 * status, doors check and cellular result, and these are kept in private mutable fields.
 * setCellularResult closes the sequence by calling done(), which derives the overall result, sends
 * one event named by the given trackable action and, on success, a trip-level success event. A
 * failed BLE response also sends its own BLE_FAILURE event at the moment it is recorded. Because
 * the state builds up, one instance serves a single interaction.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.ble.protocol.BleStateResponseWithRSSI
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getDateString
import com.dranoza.dranoza.helpers.getTimeString
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Failure
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Incomplete
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Success
import java.math.BigDecimal
import java.math.RoundingMode

class VehicleInteractionTracker(
    private val tracker: Tracker,
    private val trackableAction: Tracker.TrackableAction,
    private val vehicleAction: VehicleAction,
    private val trip: Trip,
    private val timeHelper: TimeHelper,
    private val driverRepository: DriverRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val bleHelper: BleHelper
) {

    /**
     * Read once when the instance is created and reused in every event this instance sends.
     */
    private val bleImplementation = bleHelper.getBleImplementation()

    /**
     * Only the two unlock actions yield true or false. Any other action leaves null, so
     * getAttributes omits the "First Unlock" attribute.
     */
    private var isFirstUnlock = when (trackableAction) {
        Tracker.TrackableAction.FIRST_UNLOCK2_ACTION -> true
        Tracker.TrackableAction.UNLOCK2_ACTION -> false
        else -> null
    }
    private var mvaScanned: Boolean = false
    private var doorsCheckedStatus: DoorsCheckedStatus = DoorsCheckedStatus.NOT_PROMPTED
    private var bleResult: VehicleInteractionResult = VehicleInteractionResult.NOT_TRIED
    /**
     * bleReason and bleRssi stay null until a setter fills them, and null values are left out of
     * the attributes rather than sent.
     */
    private var bleReason: String? = null
    private var bleRssi: Int? = null

    private var cellularResult: VehicleInteractionResult = VehicleInteractionResult.NOT_TRIED
    /**
     * Starts as "Unknown" so that an event sent by done() before any cellular result still carries
     * a reason.
     */
    private var cellularReason: String? = "Unknown"

    /**
     * Assigned only in done(), just before getAttributes reads it. That read is its only use.
     */
    private lateinit var overallResult: VehicleInteractionOverallResult

    // A failure code, when present, takes precedence over the mapped reason
    private fun VehicleActionResult.cellularReason() = (this as? Failure)?.code ?: when (this) {
        Failure.VehicleOffline-> "Vehicle Offline"
        // Busy, UnknownFailure and both BLE failure cases carry no cellular-specific text, so they
        // all map to "Unknown".
        Failure.Busy -> "Unknown"
        Failure.UnknownFailure -> "Unknown"
        Failure.NetworkFailure -> "Network Failure"
        is Failure.AbuttingUsage -> "Previous ride in progress"
        is Failure.NoActiveReservationError -> "No Active Reservation"
        is Failure.GenericFailure,
        is Failure.RideEndFailure,
        is Failure.FloatingStartFailure -> (this as Failure).message ?: ""
        is Failure.BleFailure -> "Unknown"
        Failure.BleTimedOut -> "Unknown"
        Failure.AccountSuspended -> "Account Suspended"
        is Success.ActionSuccess -> "Success"
        Incomplete -> "Incomplete"
        // Every Success variant maps to "Success", and Incomplete gets its own label.
        Success.RideStarted -> "Success"
        is Success.FloatingStartSuccess -> "Success"
    }

    /**
     * The nine fixed keys are always present. BLE Reason, BLE RSSI and First Unlock are added only
     * when they are non-null.
     */
    private fun getAttributes(): Map<String, Any?> {
        val attributes = mutableMapOf<String, Any?>(
            Pair("BLE Result", bleResult.trackingValue),
            Pair("Cellular Result", cellularResult.trackingValue),
            Pair("Cellular Reason", cellularReason),
            Pair("Overall Result", overallResult.trackingValue),
            Pair("MVA Scanned", mvaScanned),
            Pair("Doors Closed verified", doorsCheckedStatus.trackingValue),
            Pair("Trip Type", trip.serviceType.trackableName),
            Pair("BLE Implementation", bleImplementation),
            Pair("BLE Protocol Version", getBleProtocolVersion())
        )

        bleReason?.let { attributes["BLE Reason"] = it }
        bleRssi?.let { attributes["BLE RSSI"] = it }
        isFirstUnlock?.let { attributes["First Unlock"] = it }

        return attributes
    }

    private fun getBleProtocolVersion() = bleHelper.getBleProtocolVersion().name

    /**
     * Tracks only the listed actions. SYNC, FLOATING_END, CONNECT and NONE return without an
     * event. The function suspends because the driver is fetched from the repository.
     */
    private suspend fun trackBleError(response: BleStateResponse) {
        val actions = arrayOf(VehicleAction.FIRST_UNLOCK, VehicleAction.HONK, VehicleAction.LOCK, VehicleAction.UNLOCK, VehicleAction.END, VehicleAction.START_FLOATING)
        if (!actions.toSet().contains(vehicleAction))
        {
            return
        }
        // When the driver lookup is not Success, the user id is sent as an empty string and the
        // event still goes out.
        val driverId = when (val driver = driverRepository.getDriver()) {
            is DriverResult.Success -> driver.driver.id
            else -> ""
        }
        val eventName = Tracker.TrackableAction.BLE_FAILURE
        // "Reason" carries the status value itself, while "Detail" carries that status's reason
        // text.
        val attributes = mutableMapOf(
            Pair("Vehicle ID", trip.vehicle.id),
            Pair("Reservation ID", trip.reservationId),
            Pair("Community Id", trip.vehicle.communityId ?: ""),
            Pair("Event Type", vehicleAction.name.lowercase()),
            Pair("Date Time", timeHelper.getCurrentUTCDateTime()),
            Pair("Reason", response.status),
            Pair("User Id", driverId),
            Pair("device_id", registrationCredentialsHelper.getDeviceId()),
            Pair("Detail", response.status.reason),
            Pair("BLE Implementation", bleImplementation),
        )

        tracker.track(eventName, attributes)
    }

    /**
     * Only START_FLOATING and FIRST_UNLOCK (both reported as FIRST_UNLOCK_SUCCESS) and END
     * (reported as END_TRIP) produce an event. Every other action returns early.
     */
    private fun trackSuccess() {
        val eventName: Tracker.TrackableAction
        val attrs: MutableMap<String, Any?>

        when (vehicleAction) {
            VehicleAction.LOCK, VehicleAction.UNLOCK, VehicleAction.SYNC, VehicleAction.HONK,
            VehicleAction.FLOATING_END, VehicleAction.CONNECT, VehicleAction.NONE -> {
                return
            }
            VehicleAction.START_FLOATING, VehicleAction.FIRST_UNLOCK -> {
                eventName = Tracker.TrackableAction.FIRST_UNLOCK_SUCCESS
                attrs = hashMapOf(
                    "Reservation ID" to trip.reservationId,
                    "Trip Start Date" to timeHelper.getCurrentLocalDate().toString(),
                    "Trip Start Time" to timeHelper.getCurrentLocalTime().toString(),
                    "Vehicle ID" to trip.vehicle.id,
                    "Vehicle Make" to trip.vehicle.make,
                    "Vehicle Model" to trip.vehicle.model,
                    "Trip Type" to trip.serviceType.trackableName,
                    "BLE Implementation" to bleImplementation,
                )
            }
            VehicleAction.END -> {
                eventName = Tracker.TrackableAction.END_TRIP
                // Reservation Length falls back to "Unknown" when the trip has no ride start, and
                // Currency falls back to "Unknown" when the ISO code is null.
                attrs = hashMapOf(
                    "Reservation ID" to trip.reservationId,
                    "Trip End Date" to getDateString(timeHelper.getCurrentLocalDateTime()),
                    "Trip End Time" to getTimeString(timeHelper.getCurrentLocalDateTime()),
                    "Vehicle ID" to trip.vehicle.id,
                    "Vehicle Make" to trip.vehicle.make,
                    "Vehicle Model" to trip.vehicle.model,
                    "Trip Type" to trip.serviceType.trackableName,
                    "Reservation Length" to (tripHours()?.toString() ?: "Unknown"),
                    "Trip cost" to trip.cost.price.toString(),
                    "Currency" to (trip.cost.currencyIso ?: "Unknown"),
                    "BLE Implementation" to bleImplementation
                )
            }
        }
        tracker.track(eventName, attrs)
    }

    /**
     * Hours since the ride started, rounded up to one decimal. For example, 95 minutes gives
     * 1.5833334, which rounds up to 1.6, while 90 minutes stays 1.5. Building the BigDecimal from
     * the float's string keeps binary fraction digits out of the rounding.
     */
    private fun tripHours(): Float? {
        val rideStart = trip.rideStart ?: return null
        val hours = (timeHelper.minutesSince(rideStart) / 60f)
        return BigDecimal(hours.toString()).setScale(1, RoundingMode.UP)?.toFloat()
    }

    /**
     * BLE success wins over cellular success. BLE FAILURE with cellular SUCCESS gives
     * CELLULAR_SUCCESS, and both succeeding gives BLE_SUCCESS. Only when neither succeeded is the
     * result OVERALL_FAILURE. Each call sends the events again.
     */
    fun done() {
        overallResult = when {
            bleResult == VehicleInteractionResult.SUCCESS -> VehicleInteractionOverallResult.BLE_SUCCESS
            cellularResult == VehicleInteractionResult.SUCCESS -> VehicleInteractionOverallResult.CELLULAR_SUCCESS
            else -> VehicleInteractionOverallResult.OVERALL_FAILURE
        }
        tracker.track(trackableAction, getAttributes())

        if (overallResult != VehicleInteractionOverallResult.OVERALL_FAILURE) {
            trackSuccess()
        }
    }

    fun getDoorsCheckedStatus(): DoorsCheckedStatus = doorsCheckedStatus

    fun setDoorsCheckedStatus(doorsCheckedStatus: DoorsCheckedStatus) {
        this.doorsCheckedStatus = doorsCheckedStatus
    }

    /**
     * Records a BLE failure from a caller-supplied reason without sending a BLE_FAILURE event,
     * unlike setBleResult.
     */
    fun setBleLockFailDueToStatus(reason: String) {
        bleResult = VehicleInteractionResult.FAILURE
        bleReason = reason
    }

    /**
     * The reason becomes "status: " followed by the error type's tracking value.
     */
    fun setBleEndFailDueToStatus(status: EndStatus.EndFailure) {
        bleResult = VehicleInteractionResult.FAILURE
        bleReason = "status: " + status.failure.errorType.trackingAttributeValue
    }

    /**
     * Bluetooth being off and missing location services are both reported as "Bluetooth Off".
     * READY becomes "Unknown".
     */
    fun setBleNotTried(bleUsability: BleUsability) {
        bleResult = VehicleInteractionResult.NOT_TRIED
        bleReason = when (bleUsability) {
            BleUsability.NOT_SUPPORTED_FOR_TRIP -> "No BLE Car"
            BleUsability.LOCATION_SERVICES_REQUIRED -> "Bluetooth Off"
            BleUsability.TURNED_OFF -> "Bluetooth Off"
            BleUsability.READY -> "Unknown"
        }
    }

    /**
     * RSSI is stored whatever the status, so a failed response can still report signal strength.
     * Only RESPONSE_OK counts as success. Any other status records a failure and waits for the
     * BLE_FAILURE event to be sent.
     */
    suspend fun setBleResult(result: BleStateResponse) {

        // The RSSI value 32776 is not recorded
        if (result is BleStateResponseWithRSSI && result.rssi != 32776) {
            bleRssi = result.rssi
        }

        if (result.status == BleActionStatus.RESPONSE_OK) {
            bleResult = VehicleInteractionResult.SUCCESS
            bleReason = "Success"
            return
        }

        bleResult = VehicleInteractionResult.FAILURE
        bleReason = result.status.reason
        trackBleError(result)
    }

    /**
     * Any Success subtype counts as success, and everything else, including Incomplete, counts as
     * failure. done() then reports at once, so BLE results must be set before this call to appear
     * in the event.
     */
    fun setCellularResult(result: VehicleActionResult) {
        cellularResult = if (result is Success) {
            VehicleInteractionResult.SUCCESS
        } else {
            VehicleInteractionResult.FAILURE
        }

        cellularReason = result.cellularReason()
        done()
    }
}
