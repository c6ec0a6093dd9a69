/*
 * Wraps a single time zone identifier as a JSON object under the key timeZoneId.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiTimezone(
    @SerializedName("timeZoneId")
    val timeZoneId: String
)
