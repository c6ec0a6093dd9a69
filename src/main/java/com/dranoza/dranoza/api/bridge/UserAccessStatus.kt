/*
 * Mutable Gson holder for the accessStatus string, null by default.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class UserAccessStatus(
        @SerializedName("accessStatus")
        var accessStatus: String? = null
)
