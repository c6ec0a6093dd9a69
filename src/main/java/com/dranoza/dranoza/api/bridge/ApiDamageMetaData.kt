/*
 * Gson-mapped damage metadata whose ratings and categories are each converted element by element
 * into a ReportRatingDamage model.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportRatingDamage

class ApiDamageMetaData(
    @SerializedName("ratings")
    val ratings: List<ApiReportRating>,
    @SerializedName("categories")
    val categories: List<ApiReportCategory>,
) {
    /**
     * Both lists keep their original order.
     */
    fun toDamageModel(): ReportRatingDamage {
        val ratings = ratings.map { it.toModel() }.toList()
        val categories = categories.map { it.toModel() }.toList()
        return ReportRatingDamage(ratings, categories)
    }
}
