/*
 * Maps a report category from the server into the domain ReportCategory after running field checks
 * through Validator.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ReportCategory
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiReportCategory(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Int,
    @SerializedName("photoRequired") val photoRequired: Boolean? = null
) {

    @Throws(InvalidInstantiationException::class)
    fun toModel(): ReportCategory {
        // All three checks are chained on one Validator bound to this object; toModel is declared
        // to throw InvalidInstantiationException, so the model is built only after the checks.
        val validator = Validator(this)
        validator
            .checkForNullOrEmptyString(id, "id")
            .checkForNullOrEmptyString(name, "name")
            .checkForNull(position, "position")

        return ReportCategory(
            id = id,
            name = name,
            photoRequired = photoRequired,
            position = position
        )
    }
}
