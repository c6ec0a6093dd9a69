/*
 * Turns the Gson-parsed models response into domain Models: each entry is validated alone, invalid
 * ones are logged and dropped, and the conversion fails only when none is left.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.Model
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiModels(
    @SerializedName("models")
    var apiModelList: List<ApiModel>?
) {
    fun toModel(loggingHelper: LoggingHelper): List<Model> {
        // A null list counts as empty; e.g. three entries with one missing make yield two models.
        val models = apiModelList?.mapNotNull { it.toModel(loggingHelper) } ?: emptyList()
        // Throws IllegalStateException when no entry survived.
        check(models.isNotEmpty()) { "No valid vehicle models available" }
        return models
    }

    data class ApiModel(
        @SerializedName("id")
        var id: String?,
        @SerializedName("make")
        var make: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("image")
        var image: String?
    ) {
        @Throws(InvalidInstantiationException::class)
        fun toModel(loggingHelper: LoggingHelper) = try {
            // An InvalidInstantiationException from these checks is caught below, so a bad entry
            // returns null instead of a Model.
            Validator(this)
                .checkForNullOrEmptyString(id, "id")
                .checkForNullOrEmptyString(make, "make")
                .checkForNullOrEmptyString(name, "name")
            Model(
                id = id!!,
                make = make!!,
                name = name!!,
                image = if (!image.isNullOrEmpty()) image.orEmpty() else ""
            )
        } catch (e: InvalidInstantiationException) {
            loggingHelper.logException(e)
            null
        }
    }
}
