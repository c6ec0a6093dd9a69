/*
 * Request body that reports whether a vehicle is clean, serialised under these JSON names.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class CleanlinessReportRequestBody(
    @SerializedName("vehicleId")
    val vehicleId: String,

    @SerializedName("clean")
    val isClean: Boolean,

)
