/*
 * Records BLE events as BleInteraction entries stamped with the current time and the current
 * trip's service type. Every logging call goes through log. log builds the entry, stores it
 * newest-first in an in-memory list capped by prune, publishes it to the LiveData and listener,
 * and usually mirrors it to FullStory. Only debug builds keep the list, while FullStory logging
 * runs in all builds. trackBleDriverState maps a driver state stream onto these calls, and
 * shareHistory exports the list as text.
 */
package com.dranoza.dranoza.ui.dev.ble

import dagger.hilt.android.qualifiers.ApplicationContext
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dranoza.ble21.BleOperation
import com.dranoza.ble21.io.ZipCharacteristic
import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble2.Characteristic
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

/**
 * prune trims to this size before each insert, so right after an insert the list holds at most
 * 5001 entries.
 */
private const val MAX_INTERACTIONS_SAVED = 5000

private const val TEXT_HISTORY_DIVIDER = "\n--------------------\n"

@Singleton
class BleHistoryRepository @Inject constructor(
    val featureSwitch: FeatureSwitch,
    private val sharingHelper: SharingHelper,
    @ApplicationContext val context: Context,
    val timeHelper: TimeHelper,
    private val tracker: Tracker,
    private val fullStoryHelper: FullStoryHelper
) {
    /**
     * Index 0 holds the newest entry. The list stays empty outside debug builds.
     */
    val interactions = ArrayList<BleInteraction>()
    /**
     * Called after each change to the list or to an entry, so observers can redraw.
     */
    var listener: (() -> Unit)? = null
    /**
     * Set with postValue, so log may be called from threads other than the main thread.
     */
    val latestBleInteraction = MutableLiveData<BleInteraction>()
    /**
     * Its serviceType is copied into each interaction logged while it is set.
     */
    var trip: Trip? = null

    // logging event that occurred but are not actions the user initiated

    fun logFound(imei: String?, wanted: Boolean): BleInteraction {
        // The imei is read as hex and shown in decimal, so "1F" appears as "31". A null imei is
        // printed as "null".
        return log(
            operation = BleOperation.FOUND,
            text = "${if (wanted) "wanted " else "another dranoza: "}${imei?.run { toDecimal(this) }}"
        )
    }

    fun logDiscovered() = log(operation = BleOperation.DISCOVERED)

    private fun logConnected() = log(operation = BleOperation.CONNECTED)

    fun logConnection(connectedImei: String?) {
        log(
            operation = BleOperation.CONNECTED,
            text = connectedImei?.run { toDecimal(this) }
        )
    }

    private fun logConnecting() {
        log(operation = BleOperation.CONNECTING)
    }

    private fun logIdle() {
        log(operation = BleOperation.IDLE)
    }

    fun logDisconnecting() = log(operation = BleOperation.DISCONNECTING)

    fun logDisconnected() = log(operation = BleOperation.DISCONNECTED)

    fun logEnableNotification(characteristic: Characteristic) = log(
        operation = BleOperation.ENABLE_NOTIFICATION,
        characteristic = characteristic.v1Characteristic
    )

    fun logReceive(characteristic: Characteristic, data: ByteArray) = log(
        operation = BleOperation.NOTIFICATION_RECEIVED,
        data = data,
        characteristic = characteristic.v1Characteristic
    )

    fun logSend(characteristic: Characteristic, data: ByteArray) = log(
        operation = BleOperation.SEND,
        data = data,
        characteristic = characteristic.v1Characteristic
    )

    fun setInteractionSuccess(interaction: BleInteraction, success: Boolean) {
        // Updates only the first matching entry. With no match, nothing changes but the listener
        // still fires.
        val selectedInteraction = interactions.firstOrNull { it == interaction }
        selectedInteraction?.success = success
        listener?.invoke()
    }

    fun logStartScanning(imei: String?) = log(
        operation = BleOperation.STARTED_SCANNING,
        text = imei?.run { toDecimal(this) }
    )

    fun logScanning() = log(operation = BleOperation.SCANNING, logToFullStory = false)

    fun logError(bleErrorCode: Int) {
        // toByte keeps only the low 8 bits, so code 300 is stored as 44.
        log(operation = BleOperation.ERROR, data = byteArrayOf(bleErrorCode.toByte()))
        trackNonFatal(bleErrorCode)
    }

    fun logError(details: String, code: Int? = null) {
        // With no code the text ends in a space, as in "Timeout ".
        log(operation = BleOperation.ERROR, text = "$details ${code ?: ""}")
        trackNonFatal(details)
    }

    private fun logBleNotAvailable() {
        log(operation = BleOperation.UNAVAILABLE)
    }

    fun logUnlockReqest() {
        log(operation = BleOperation.UNLOCK_ACTION)
    }

    fun logLockReqest() {
        log(operation = BleOperation.LOCK_ACTION)
    }

    fun logStatusRequest() {
        log(operation = BleOperation.STATUS_ACTION)
    }

    fun logSyncRequest() {
        log(operation = BleOperation.SYNC_ACTION)
    }

    fun logHonkReqest() {
        log(operation = BleOperation.HONK_ACTION)
    }

    fun logEndRequest() {
        log(operation = BleOperation.END_ACTION)
    }

    fun logScanTimedOut() {
        log(operation = BleOperation.SCAN_TIMED_OUT)
    }

    fun log(
        operation: BleOperation,
        data: ByteArray? = null,
        characteristic: ZipCharacteristic? = null,
        text: String? = null,
        logToFullStory: Boolean = true,
        success: Boolean? = null
    ): BleInteraction {
        // tripType is null when no trip is set.
        val interaction = BleInteraction(
            timeStamp = timeHelper.getCurrentLocalDateTime(),
            operation = operation,
            characteristic = characteristic,
            data = data,
            success = success,
            text = text,
            tripType = trip?.serviceType
        )

        addInteraction(interaction)

        // Runs whether or not addInteraction stored the entry, so release builds still report to
        // FullStory.
        if (logToFullStory) {
            fullStoryHelper.apply {
                // Entries flagged as BLE error responses go to FullStory's error channel, and all
                // others go to its plain log.
                if (interaction.indicatesBleErrorResponse) {
                    logError("BLE $interaction")
                } else {
                    log("BLE $interaction")
                }
            }
        }

        return interaction
    }

    fun getCount() = interactions.size

    fun clear() {
        interactions.clear()
        listener?.invoke()
    }

    fun updateInteraction(
        interaction: BleInteraction,
        text: String = ""
    ) {
        // The default replaces any existing text with an empty string.
        interaction.text = text
        listener?.invoke()
    }

    fun shareHistory(activity: Activity) {
        // With no entries, no share sheet is opened.
        if (interactions.isEmpty()) return
        sharingHelper.shareText(
            activity = activity,
            bodyText = interactions.joinToString(separator = TEXT_HISTORY_DIVIDER) {
                it.toString()
            }
        )
    }

    private fun addInteraction(interaction: BleInteraction) {
        // Outside debug builds the entry is not stored, posted or announced.
        if (featureSwitch.isDebugBuild()) {
            prune()
            interactions.add(0, interaction)
            latestBleInteraction.postValue(interaction)
            listener?.invoke()
        }
    }

    // newest interactions sit at index 0, so the oldest are dropped from the end
    private fun prune() {
        // Drops from the end, which holds the oldest entries because inserts go to index 0.
        while (interactions.size > MAX_INTERACTIONS_SAVED) {
            interactions.removeAt(interactions.lastIndex)
        }

        listener?.invoke()
    }

    private fun toDecimal(value: String): String {
        // Throws NumberFormatException for non-hex text or values beyond Long range; "1A" gives
        // "26".
        return value.toLong(16).toString()
    }

    private fun trackNonFatal(details: Any?) {
        // Sends every logged error string or code as a non-fatal tracking event with a fixed error
        // type.
        tracker.track(
            Tracker.TrackableAction.BLE_NON_FATAL_ERROR,
            mapOf(
                "error_type" to "Runtime Exception",
                "error_details" to details
            )
        )
    }

    @SuppressLint("CheckResult")
    fun trackBleDriverState(stateStream: Observable<BleState>) {
        // Buffering keeps fast state changes from being dropped, so each emitted state reaches
        // logStateChange.
        stateStream.onBackpressureBuffer().subscribe {
            logStateChange(it)
        }
    }

    fun logStateChange(state: BleState) {
        // RECONNECTING is logged as CONNECTING. The two error states go through logError, so they
        // are also tracked as non-fatal errors.
        when (state) {
            BleState.BLE_NOT_AVAILABLE -> logBleNotAvailable()
            BleState.NO_RESERVATION -> logIdle()
            BleState.SCANNING -> {
                // ignore as the specialized scanning logging handles this case
            }
            BleState.RESERVATION_HELD_NOT_SCANNING -> logIdle()
            BleState.CONNECTING -> logConnecting()
            BleState.CONNECTED -> logConnected()
            BleState.RIDING -> {
                // not logged
            }
            BleState.RECONNECTING -> logConnecting()
            BleState.BLE_CONNECTION_ERROR -> logError("Connection error")
            BleState.UNKNOWN -> logError("Unknown state")
            BleState.DISCONNECTED -> logDisconnected()
        }
    }
}
