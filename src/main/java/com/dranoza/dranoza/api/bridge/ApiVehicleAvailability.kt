/*
 * Carries a vehicle's availability payload: its id, the raw availability segments and a no-fee
 * cancellation deadline. availabilitySegments converts the raw list to models, and validate checks
 * that the list is neither null nor empty.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AvailabilitySegment
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDateTime

/*
 * POJO representing an API response for vehicle availability
 */
data class ApiVehicleAvailability(
    @SerializedName("vehicleId") val vehicleId: String?,
    @SerializedName("availability") val apiAvailabilitySegments: List<ApiAvailabilitySegment>?,
    @SerializedName("cancelByDateWithoutFee") val cancelByDateWithoutFee: LocalDateTime?,
) {

    /**
     * Conversion is done by getAvailabilitySegments, an extension on the nullable list type.
     */
    fun availabilitySegments(): List<AvailabilitySegment> {
        return apiAvailabilitySegments.getAvailabilitySegments()
    }

    @Throws(InvalidInstantiationException::class)
    fun validate() {
        // The label "availability" matches the JSON key rather than the Kotlin property name.
        Validator(this)
            .checkForNullOrEmptyCollection(apiAvailabilitySegments, "availability")
    }
}
