/*
 * Maps a Gson-parsed "models" response into domain VehicleModel objects. toVehicleModels runs each
 * entry through toModel. An entry that fails validation is logged and dropped, and the other
 * entries are still converted. When no valid entry remains, the caller gets null rather than an
 * empty list.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiVehicleModels(
    @SerializedName("models")
    var apiVehicleModelList: List<ApiVehicleModel>?
) {
    data class ApiVehicleModel(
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
        fun toModel(loggingHelper: LoggingHelper): VehicleModel? {
            try {
                Validator(this)
                    .checkForNullOrEmptyString(id, "id")
                    .checkForNullOrEmptyString(make, "make")
                    .checkForNullOrEmptyString(name, "name")
                // The !! operators rely on the Validator calls above having thrown for null or
                // empty id, name and make. Image is optional and falls back to "".
                return VehicleModel(id!!, name!!, image ?: "", make = make!!)
            } catch (e: InvalidInstantiationException) { //the vehicle is missing required information, and is not valid to display
                // Because the exception is caught here, the caller receives null instead of an
                // exception.
                loggingHelper.logException(e)
            }
            return null
        }
    }

    fun toVehicleModels(loggingHelper: LoggingHelper): List<VehicleModel>? {
        // A null list and a list with only invalid entries both end up empty. For example, three
        // entries with one missing a name give two models.
        val vehicleModelsReturn = apiVehicleModelList?.mapNotNull { it.toModel(loggingHelper) } ?: listOf()

        if(vehicleModelsReturn.isNotEmpty()) return vehicleModelsReturn

        println("No valid vehicle models available")
        return null
    }
}
