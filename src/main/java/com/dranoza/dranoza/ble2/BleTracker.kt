/*
 * Records analytics events for the car's Bluetooth link through the injected Tracker: connection
 * milestones, command results and sync outcomes. Results are matched against the last command or
 * operation handed to startCommandTracking, which also stamps the send time used for the Duration
 * attribute. Two paths exist: one takes Command and Response, reports the KABLE implementation and
 * the caller's protocol version; the other takes Operation and BleStateResponse, reports RXBLE,
 * fixes the version at V1 and can add RSSI. Both add trip details read from SavedReservationHelper
 * each time an event is built.
 */
package com.dranoza.dranoza.ble2

import com.dranoza.ble21.Command
import com.dranoza.ble21.ConnectionState
import com.dranoza.ble21.ProtocolVersion
import com.dranoza.ble21.Response
import com.dranoza.ble21.ResponseCode
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.ble.protocol.BleStateResponseWithRSSI
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import java.time.Instant
import javax.inject.Inject

/**
 * Also satisfies the ble21 library's tracker interface, so one instance serves both code paths;
 * the three most-recent fields are unsynchronised mutable state shared between them.
 */
class BleTracker
    @Inject
    constructor(
        val tracker: Tracker,
        val timeHelper: TimeHelper,
        val savedReservationHelper: SavedReservationHelper,
    ) : com.dranoza.ble21.BleTracker {
        // Set only by startCommandTracking(Command); trackReceive(Command, ...) ignores any
        // response whose command differs from it.
        private var mostRecentCommand: Command? = null
        // Set only by startCommandTracking(Operation); the Operation-based trackReceive returns
        // early while this is null or differs from its argument.
        private var mostRecentOperation: Operation? = null
        // Shared by both start methods, so starting one kind of tracking overwrites the send time
        // of the other.
        private var mostRecentSentTimeStamp: Instant? = null
        // FIRST_UNLOCK and UNLOCK both map to UNLOCK, so they produce the same success or failure
        // action and differ only in the First Unlock attribute; SYNC is absent because
        // trackReceive handles it before the lookup.
        private val commandToCharacteristic =
            mapOf(
                Command.HONK to Characteristic.HONK,
                Command.UNLOCK to Characteristic.UNLOCK,
                Command.FIRST_UNLOCK to Characteristic.UNLOCK,
                Command.LOCK to Characteristic.LOCK,
                Command.STATUS to Characteristic.STATUS,
                Command.END to Characteristic.END,
            )

        // Nothing is cleared after a response is tracked, so a later response for the same command
        // is tracked again, timed from this same start.
        override fun startCommandTracking(
            command: Command,
            // Not used when starting command tracking.
            protocolVersion: com.dranoza.ble21.ProtocolVersion,
        ) {
            mostRecentCommand = command
            mostRecentSentTimeStamp = timeHelper.getCurrentInstant()
        }

        // Must be called before the matching trackReceive(Operation, ...); otherwise that call
        // records nothing.
        fun startCommandTracking(operation: Operation) {
            mostRecentOperation = operation
            mostRecentSentTimeStamp = timeHelper.getCurrentInstant()
        }

        fun trackAlreadyConnected() {
            tracker.track(Tracker.TrackableAction.BRAIN_ALREADY_CONNECTED)
        }

        override fun trackBrainDiscovered() {
            tracker.track(Tracker.TrackableAction.BRAIN_DISCOVERED)
        }

        // A null reason is sent as an empty string rather than leaving the attribute out.
        override fun trackConnectionFailed(reason: String?) {
            tracker.track(Tracker.TrackableAction.BRAIN_CONNECTION_FAILED, EventAttribute("Reason", reason ?: ""))
        }

        override fun trackConnectionRetry(reason: String?) {
            tracker.track(Tracker.TrackableAction.BRAIN_CONNECTION_RETRY, EventAttribute("Reason", reason ?: ""))
        }

        override fun trackReceive(
            command: Command,
            response: Response,
            protocolVersion: com.dranoza.ble21.ProtocolVersion,
        ) {
            // Only RESPONSE_OK counts as success; every other code leads to the FAILED action.
            val wasSuccessful = response.code == ResponseCode.RESPONSE_OK
            // Both checks are needed: the command must match the last one started, and the start
            // time must exist so the Duration attribute has a real value.
            if (mostRecentCommand == command && mostRecentSentTimeStamp != null) {
                when (command) {
                    // Sync results go to a separate event carrying the raw response code instead
                    // of the per-command success or failure action.
                    Command.SYNC -> trackSyncResult(response, protocolVersion)
                    else -> {
                        // Commands missing from commandToCharacteristic give null here and nothing
                        // is tracked. For example, FIRST_UNLOCK with RESPONSE_OK maps to UNLOCK,
                        // so BLE_UNLOCK_SUCCESS is sent with First Unlock true.
                        actionForCommand(command, wasSuccessful)?.let { action ->
                            val attributes =
                                buildCommonAttributes(
                                    implementationAttribute = EventAttribute.Attribute.BLE_IMPLEMENTATION_KABLE,
                                    protocolVersion = protocolVersion,
                                    reasonAttribute = EventAttribute("Reason", response.code.reason),
                                    firstUnlockAttribute = firstUnlockAttribute(command),
                                    rssiAttribute = null,
                                )

                            tracker.track(action, attributes)
                        }
                    }
                }
            }
        }

        override fun trackScanLimitReached() {
            tracker.track(Tracker.TrackableAction.BRAIN_SCAN_LIMIT_REACHED)
        }

        override fun trackStateChanges(
            state: ConnectionState,
            protocolVersion: com.dranoza.ble21.ProtocolVersion,
        ) {
            // AUTHENTICATED and every other state record nothing; only CONNECTED produces an
            // event, tagged with the protocol version name.
            when (state) {
                ConnectionState.CONNECTED ->
                    tracker.track(
                        Tracker.TrackableAction.BRAIN_CONNECTED,
                        EventAttribute("BLE Protocol Version", protocolVersion.name),
                    )
                else -> Unit
            }
        }

        // Unlike the ble21 overload, this one sends BRAIN_CONNECTED without a protocol version,
        // and it maps BLE_NOT_AVAILABLE to the opt-out event.
        fun trackStateChanges(state: BleState) {
            when (state) {
                BleState.CONNECTED -> tracker.track(Tracker.TrackableAction.BRAIN_CONNECTED)
                BleState.BLE_NOT_AVAILABLE -> tracker.track(Tracker.TrackableAction.BLE_OPT_OUT)
                else -> Unit
            }
        }

        fun trackReceive(
            operation: Operation,
            stateResponse: BleStateResponse?,
        ) {
            // The null check on mostRecentOperation is separate from the inequality check, so a
            // null operation never matches an untracked state.
            if (mostRecentOperation == null || mostRecentOperation != operation || mostRecentSentTimeStamp == null) return

            // A null response counts as failure, so a missing reply still produces the FAILED
            // action.
            val wasSuccessful = getWasSuccessful(stateResponse)
            // For a sync with a null response, trackSyncResult records nothing at all.
            if (operation.isSync()) {
                trackSyncResult(stateResponse)
            } else {
                // Characteristics with no action, such as SYNC or SYNC2, make this null and
                // nothing is tracked.
                actionForCharacteristic(operation.characteristic, wasSuccessful = wasSuccessful)?.let { action ->
                    val attributes =
                        buildCommonAttributes(
                            implementationAttribute = EventAttribute.Attribute.BLE_IMPLEMENTATION_RXBLE,
                            protocolVersion = ProtocolVersion.V1,
                            reasonAttribute = reasonAttribute(stateResponse?.status),
                            firstUnlockAttribute = firstUnlockAttribute(operation),
                            rssiAttribute = rssiAttribute(stateResponse),
                        )

                    tracker.track(action, attributes)
                }
            }
        }

        // Returns null when the command has no mapped characteristic, and actionForCharacteristic
        // passes that null through.
        private fun actionForCommand(
            command: Command,
            wasSuccessful: Boolean,
        ) = actionForCharacteristic(commandToCharacteristic[command], wasSuccessful)

        private fun actionForCharacteristic(
            characteristic: Characteristic?,
            wasSuccessful: Boolean,
        ) = when (characteristic) {
            Characteristic.HONK -> if (wasSuccessful) Tracker.TrackableAction.BLE_HONK_SUCCESS else Tracker.TrackableAction.BLE_HONK_FAILED

            Characteristic.UNLOCK -> if (wasSuccessful) Tracker.TrackableAction.BLE_UNLOCK_SUCCESS else Tracker.TrackableAction.BLE_UNLOCK_FAILED

            // UNLOCK2 reports the same actions as UNLOCK, so the two are not told apart in
            // analytics.
            Characteristic.UNLOCK2 -> if (wasSuccessful) Tracker.TrackableAction.BLE_UNLOCK_SUCCESS else Tracker.TrackableAction.BLE_UNLOCK_FAILED

            Characteristic.LOCK -> if (wasSuccessful) Tracker.TrackableAction.BLE_LOCK_SUCCESS else Tracker.TrackableAction.BLE_LOCK_FAILED

            Characteristic.STATUS -> if (wasSuccessful) Tracker.TrackableAction.BLE_STATUS_SUCCESS else Tracker.TrackableAction.BLE_STATUS_FAILED

            Characteristic.END -> if (wasSuccessful) Tracker.TrackableAction.BLE_END_TRIP_SUCCESS else Tracker.TrackableAction.BLE_END_TRIP_FAILED

            else -> {
                // Covers SYNC, SYNC2 and a null characteristic; the caller then tracks nothing.
                null
            }
        }

        // The seven fixed attributes are always present in this order, with Duration measured from
        // the shared send time. The optional attributes are appended at the end only when
        // non-null.
        private fun buildCommonAttributes(
            implementationAttribute: EventAttribute,
            protocolVersion: ProtocolVersion = ProtocolVersion.V1,
            reasonAttribute: EventAttribute,
            firstUnlockAttribute: EventAttribute?,
            rssiAttribute: EventAttribute?,
        ) = mutableListOf(
            implementationAttribute,
            EventAttribute("BLE Protocol Version", protocolVersion.name),
            durationAttribute(mostRecentSentTimeStamp),
            tripTypeAttribute,
            reasonAttribute,
            reservationIdAttribute,
            vehicleIdAttribute,
        ).apply {
            firstUnlockAttribute?.let { add(it) }
            rssiAttribute?.let { add(it) }
        }

        // Treats a null response as unsuccessful.
        private fun getWasSuccessful(stateResponse: BleStateResponse?): Boolean = stateResponse?.wasSuccessful() ?: false

        // Falls back to the UNKNOWN_STATUS reason when there is no status, so the Reason attribute
        // is always present.
        private fun reasonAttribute(status: BleActionStatus?) =
            EventAttribute(
                "Reason",
                status?.reason ?: BleActionStatus.UNKNOWN_STATUS.reason,
            )

        // Gives -1 when no send time was recorded; the trackReceive guards keep that from
        // happening on their paths.
        private fun durationAttribute(instant: Instant?) = EventAttribute("Duration", millisSince(instant, timeHelper))

        // Only a response of the RSSI-carrying subtype can add this attribute; a null reading or a
        // reading equal to 32776 is left out.
        private fun rssiAttribute(response: BleStateResponse?): EventAttribute? =
            when (response) {
                is BleStateResponseWithRSSI ->
                    response.rssi?.let { rssi ->
                        if (rssi != 32776) {
                            EventAttribute("BLE RSSI", rssi)
                        } else {
                            null
                        }
                    }

                else -> null
            }

        // Operations other than the two unlock kinds give null, so lock, honk, status and end
        // events have no First Unlock attribute.
        private fun firstUnlockAttribute(operation: Operation) =
            when (operation) {
                Operation.FIRST_UNLOCK_OPERATION -> EventAttribute("First Unlock", true)
                Operation.UNLOCK_OPERATION -> EventAttribute("First Unlock", false)
                else -> null
            }

        private fun firstUnlockAttribute(command: Command) =
            when (command) {
                Command.FIRST_UNLOCK -> EventAttribute("First Unlock", true)
                Command.UNLOCK -> EventAttribute("First Unlock", false)
                else -> null
            }

        // Reads the saved trip on every access, so one event with all three trip attributes reads
        // it three times and may see different trips if it changes in between.
        private val trip: Trip?
            get() = savedReservationHelper.getTrip()

        // A missing trip or service type becomes "unknown" instead of dropping the attribute; the
        // two ID attributes below follow the same rule.
        private val tripTypeAttribute: EventAttribute
            get() =
                EventAttribute(
                    "Trip Type",
                    trip?.serviceType?.trackableName ?: "unknown",
                )

        private val reservationIdAttribute: EventAttribute
            get() = EventAttribute("Reservation ID", trip?.reservationId ?: "unknown")

        private val vehicleIdAttribute: EventAttribute
            get() = EventAttribute("Vehicle ID", trip?.vehicle?.id ?: "unknown")

        // Common sink for both sync paths; the event carries the success flag, the raw response
        // code byte, the implementation and the protocol name.
        private fun trackSyncResult(
            success: Boolean,
            value: Byte,
            implementationAttribute: EventAttribute,
            protocolVersion: ProtocolVersion = ProtocolVersion.V1,
        ) {
            tracker.track(
                Tracker.TrackableAction.BLE_SYNC_RESULT,
                listOf(
                    if (success) EventAttribute.Attribute.SUCCESS_TRUE else EventAttribute.Attribute.SUCCESS_FALSE,
                    EventAttribute("Response Code", value),
                    implementationAttribute,
                    EventAttribute("BLE Protocol Version", protocolVersion.name),
                ),
            )
        }

        // KABLE path: success is RESPONSE_OK, and the code's byte value is reported as Response
        // Code.
        private fun trackSyncResult(
            response: Response,
            protocolVersion: ProtocolVersion = ProtocolVersion.V1,
        ) {
            trackSyncResult(
                success = response.code == ResponseCode.RESPONSE_OK,
                value = response.code.value,
                implementationAttribute = EventAttribute.Attribute.BLE_IMPLEMENTATION_KABLE,
                protocolVersion = protocolVersion,
            )
        }

        // RXBLE path: success uses the same null-safe rule as the other events and the version
        // defaults to V1. A null response skips the event entirely.
        private fun trackSyncResult(bleStateResponse: BleStateResponse?) {
            bleStateResponse?.let {
                trackSyncResult(
                    success = getWasSuccessful(it),
                    value = it.status.value,
                    implementationAttribute = EventAttribute.Attribute.BLE_IMPLEMENTATION_RXBLE,
                )
            }
        }
    }

/**
 * -1 marks a missing start time; otherwise TimeHelper supplies the elapsed milliseconds.
 */
private fun millisSince(
    instant: Instant?,
    helper: TimeHelper,
): Long = instant?.let { helper.millisSince(it) } ?: -1
