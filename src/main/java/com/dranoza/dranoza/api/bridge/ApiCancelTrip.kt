/*
 * Gson-mapped body holding an optional applied credit, read from the appliedCredit JSON field.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiCancelTrip(
    @SerializedName("appliedCredit") val appliedCredit: ApiAppliedCredit?
)
