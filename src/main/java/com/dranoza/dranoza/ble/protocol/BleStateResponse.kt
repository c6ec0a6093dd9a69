/*
 * Pairs a lock status with optional data bytes. fromResponse takes the first byte as a
 * BleActionStatus and the remaining bytes as stateData. A null or empty input becomes the shared
 * FAIL instance. The companion keeps shared instances for common outcomes.
 */
package com.dranoza.dranoza.ble.protocol

/**
 * A response from the BLE car lock with data attached.
 */
open class BleStateResponse(
    open val status: BleActionStatus,
    open val stateData: ByteArray? = null
) : BleStatus {

    /**
     * For example, the response [0x01, 0x01] gives RESPONSE_OK with data [0x01], so this returns
     * true.
     */
    fun bleIndicatesRideWasStarted(): Boolean {
        // The local copy lets the null check smart-cast, which the open property itself does not
        // allow.
        val stateData = stateData
        return status == BleActionStatus.RESPONSE_OK &&
            stateData != null &&
            stateData.isNotEmpty() &&
            stateData[0] == RIDE_STARTED
    }

    override fun toString() = "${javaClass.simpleName} (${status.reason})"

    override fun wasSuccessful() = status.wasSuccessful()

    companion object {
        val UNKNOWN_STATE_RESPONSE = BleStateResponse(BleActionStatus.UNKNOWN_STATUS)
        val OK = BleStateResponse(BleActionStatus.RESPONSE_OK)
        val FAIL = BleStateResponse(BleActionStatus.RESPONSE_ERROR)
        val TIMED_OUT = BleStateResponse(BleActionStatus.RESPONSE_TIMED_OUT)
        val CONNECTION_FAILED = BleStateResponse(BleActionStatus.RESPONSE_CONNECTION_FAILED)
        val PREVIOUS_RIDE_IN_PROGRESS = BleStateResponse(BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS)
        val NO_VALID_RESERVATION = BleStateResponse(BleActionStatus.RESPONSE_NO_VALID_RESERVATION)
        val CAR_NOT_FOUND = BleStateResponse(BleActionStatus.RESPONSE_CAR_NOT_FOUND)
        val IGNITION_ON = BleStateResponse(BleActionStatus.RESPONSE_ERR_IGNITION_ON)

        // [0x01] gives RESPONSE_OK with null data. [0x05, 0x01] gives RESPONSE_ERR_ZONE with data
        // [0x01]. Unmapped first bytes give UNKNOWN_STATUS.
        fun fromResponse(response: ByteArray?) = when {
            response == null -> FAIL
            response.isEmpty() -> FAIL
            response.size == 1 -> BleStateResponse(
                    status = BleActionStatus.fromResponse(response),
                    stateData = null
            )
            else -> BleStateResponse(
                    status = BleActionStatus.fromResponse(response),
                    stateData = response.sliceArray(1 until response.size)
            )
        }
    }
}
