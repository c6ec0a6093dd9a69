/*
 * Mutable Gson holder for the eligibilityStatus string, null by default.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class UserEligibilityStatus(
        @SerializedName("eligibilityStatus")
        var eligibilityStatus: String? = null
)
