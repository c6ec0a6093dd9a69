/*
 * Holds the ignition token and URI from a Gson-parsed reply and turns them into
 * AxleIgnitionTokenData, where ignitionUri becomes ignitionUrl.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AxleIgnitionTokenData

data class IgnitionData(
    @SerializedName("ignitionToken")
    val ignitionToken: String? = null,
    @SerializedName("ignitionUri")
    val ignitionUri: String? = null
) {
    /**
     * Yields null unless both fields are present: each requireNotNull throws on null, and
     * runCatching turns that failure into null, so the message is lost.
     */
    fun toModel() = runCatching {
        AxleIgnitionTokenData(
            ignitionToken = requireNotNull(ignitionToken) {
                "Missing ignitionToken"
            },
            ignitionUrl = requireNotNull(ignitionUri) {
                "Missing ignitionUri"
            }
        )
    }.getOrNull()
}
