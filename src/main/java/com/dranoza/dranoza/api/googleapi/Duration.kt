/*
 * Gson model of a duration: display text plus numeric value.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class Duration(
        @SerializedName("text")
        val text: String,
        @SerializedName("value")
        val value: Int
)
