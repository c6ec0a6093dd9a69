/*
 * Holds both ratings and categories from one response and merges their converted lists into a
 * single ReportRatingDirty.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportRatingDirty

class ApiDirtyMetaData(
        @SerializedName("ratings")
        val ratings: List<ApiReportRating>,
        @SerializedName("categories")
        val categories: List<ApiReportCategory>
) {
    fun toCleanlinessModel(): ReportRatingDirty {
        // Ratings go into dirtyRating, and each list is mapped element by element, so an empty
        // input gives an empty list.
        return ReportRatingDirty(dirtyRating = ratings.map { it.toModel() }, categories = categories.map { it.toModel() })
    }
}
