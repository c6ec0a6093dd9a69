package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Generic acknowledgement of the bridge: {"success":true,"response":"ok"}. Error bodies without an
 * errors list use the same shape, with "error" and "extended_error_code".
 */
class SimpleRestResponse {
    @SerializedName("success") var isSuccessful: Boolean = false
        private set
    @SerializedName("response") var response: String? = null
        private set
    @SerializedName("error") var error: String? = null
        private set
    @SerializedName("extended_error_code") var extendedErrorCode: String? = null
        private set
}
