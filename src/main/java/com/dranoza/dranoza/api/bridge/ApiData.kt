/*
 * Holds three nullable string fields that Gson maps to and from the JSON keys "MD", "PaReq" and
 * "TermUrl".
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiData(
        @SerializedName("MD")
        var MD: String? = null,
        @SerializedName("PaReq")
        var PaReq: String? = null,
        @SerializedName("TermUrl")
        var TermUrl: String? = null
)
