/*
 * Gson maps the JSON keys redirectResult and threeDSResult onto two nullable strings that default
 * to null.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("redirectResult")
    var redirectResult: String? = null,
    @SerializedName("threeDSResult")
    var threeDSResult: String? = null,
)
