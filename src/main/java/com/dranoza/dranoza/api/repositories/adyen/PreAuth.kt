/*
 * Gson-mapped pre-authorisation data; @SerializedName keeps each JSON key fixed even if a property
 * is renamed.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

data class PreAuth(
    @SerializedName("pspReference")
    val pspReference: String? = null,

    @SerializedName("adjustAuthorisationData")
    val adjustAuthorisationData: String? = null,

    @SerializedName("amount")
    val amount: Amount? = null
)
