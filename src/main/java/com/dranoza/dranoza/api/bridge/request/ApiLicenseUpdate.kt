/*
 * Gson body of license fields whose Kotlin names differ from the snake_case JSON keys set by the
 * annotations.
 */
package com.dranoza.dranoza.api.bridge.request

import com.google.gson.annotations.SerializedName

data class ApiLicenseUpdate(
    @SerializedName("license_expiration") val expirationDate: String?,
    @SerializedName("license_place") val place: String,
    @SerializedName("license_country") val country: String,
    @SerializedName("license_first_name") val firstName: String,
    @SerializedName("license_last_name") val lastName: String,
    @SerializedName("license_number") val number: String
)
