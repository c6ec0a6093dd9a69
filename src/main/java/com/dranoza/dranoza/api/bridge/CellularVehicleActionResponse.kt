/*
 * Gson maps the JSON keys success, error and response onto this reply's flag and its two nullable
 * text fields.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class CellularVehicleActionResponse {
    @SerializedName("success")
    var isSuccessful = false

    @SerializedName("error")
    var error: String? = null

    @SerializedName("response")
    var response: String? = null
}
