/*
 * Maps a Gson-parsed "types" response into VehicleType objects. Unlike the models conversion, any
 * invalid entry throws InvalidInstantiationException and aborts the whole list instead of being
 * skipped.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.VehicleType
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiVehicleTypes(
    @SerializedName("types")
    var apiVehicleTypesList: List<ApiVehicleType>? = null
) {
    data class ApiVehicleType(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("image")
        var image: String? = null
    ) {
        @Throws(InvalidInstantiationException::class)
        fun toModel(): VehicleType {
            Validator(this)
                .checkForNullOrEmptyString(id, "id")
                .checkForNullOrEmptyString(name, "name")
                .checkForNullOrEmptyString(image, "image")
            // Image is checked above as required here, while the models conversion treats it as
            // optional.
            return VehicleType(id!!, name, image)
        }
    }

    @Throws(InvalidInstantiationException::class)
    fun toVehicleTypes(): List<VehicleType> {
        // A null list fails at !! with a NullPointerException rather than
        // InvalidInstantiationException. The first invalid entry stops the map.
        return apiVehicleTypesList!!.map { it.toModel() }
    }
}
