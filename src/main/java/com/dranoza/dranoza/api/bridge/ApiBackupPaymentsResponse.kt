/*
 * Reads a reply whose only field is the boolean success.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiBackupPaymentsResponse(
        @SerializedName("success") val success: Boolean
)
