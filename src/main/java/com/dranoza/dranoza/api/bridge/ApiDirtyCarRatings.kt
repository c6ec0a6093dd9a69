/*
 * Unwraps the "ratings" JSON array and converts each ApiReportRating to a ReportRating, keeping
 * list order.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportRating

data class ApiDirtyCarRatings(
        @SerializedName("ratings")
        val ratings: List<ApiReportRating>
) {
    fun toModel(): List<ReportRating> {
        return ratings.map { it.toModel() }
    }
}
