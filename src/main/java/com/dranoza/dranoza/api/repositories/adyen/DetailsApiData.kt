/*
 * Gson-mapped result with a result code and PSP and merchant references; additionalData defaults
 * to a new AdditionalData rather than null.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

data class DetailsApiData(
    @SerializedName("additionalData")
    var additionalData: AdditionalData? = AdditionalData(),
    @SerializedName("pspReference")
    var pspReference: String? = null,
    @SerializedName("resultCode")
    var resultCode: String? = null,
    @SerializedName("merchantReference")
    var merchantReference: String? = null,
    var postalCode: String? = null,
    var holderName: String? = null
)
