/*
 * Request body shared by every cellular vehicle action in BridgeRestService. The constructor
 * requires token and deviceId, while endRideType and endTime default to null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class CellularVehicleActionsRequest {
    constructor(token: String, deviceId: String, endRideType: String? = null, endTime: String? = null) {
        this.token = token
        this.deviceId = deviceId
        this.endRideType = endRideType
        this.endTime = endTime
    }

    /**
     * The JSON keys differ from the Kotlin names: token is sent as deviceToken and endTime as
     * timeEnded.
     */
    @SerializedName("deviceToken")
    var token: String

    @SerializedName("deviceId")
    var deviceId: String

    @SerializedName("endRideType")
    var endRideType: String? = null

    @SerializedName("timeEnded")
    var endTime: String? = null
}
