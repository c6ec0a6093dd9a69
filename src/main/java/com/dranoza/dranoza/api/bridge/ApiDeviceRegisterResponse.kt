/*
 * Parses a device registration reply and converts it to the domain DeviceRegisterResponse through
 * toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.DeviceRegisterResponse

data class ApiDeviceRegisterResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("message")
        val message: String?,
        @SerializedName("error")
        val error: String?
) {

    fun toModel(): DeviceRegisterResponse {
        // Arguments are positional, so error comes before message here, the reverse of this
        // class's field order.
        return DeviceRegisterResponse(success, error, message)
    }
}
