/*
 * Maps a report rating from the server into the domain ReportRating, checking id and rating before
 * building it.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportRating
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiReportRating(
    @SerializedName("rating") val rating: Int,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("shouldReport") val shouldReport: Boolean,
    @SerializedName("position") val position: Int
) {

    @Throws(InvalidInstantiationException::class)
    fun toModel(): ReportRating {
        // A separate Validator is created for each check; only id and rating are checked, while
        // name, description, shouldReport and position are copied without checks.
        Validator(this)
            .checkForNullOrEmptyString(id, "id")
        Validator(this)
            .checkForNull(rating, "rating")

        // All six fields pass through unchanged, so rating and position keep the server's numbers.
        return ReportRating(
            rating = rating,
            id = id,
            name = name,
            description = description,
            shouldReport = shouldReport,
            position = position
        )
    }
}
