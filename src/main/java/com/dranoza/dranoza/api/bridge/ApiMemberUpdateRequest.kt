/*
 * Holds the member fields for an update request with Gson names; email, phone and country fields
 * may be left null, but channelType is always required.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiMemberUpdateRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("countryCallingCode")
    val countryCallingCode: String? = null,
    @SerializedName("countryIso")
    val countryIso: String? = null,
    @SerializedName("channelType")
    val channelType: String
)
