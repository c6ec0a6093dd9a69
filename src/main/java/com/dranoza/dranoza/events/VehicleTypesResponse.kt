/*
 * Models the two outcomes of a vehicle types lookup: a success holding a read-only list of types,
 * or one shared failure object.
 */
package com.dranoza.dranoza.events

import com.dranoza.dranoza.model.VehicleType
import java.util.Collections

interface VehicleTypesResponse {
    /**
     * Successful response to [VehicleTypesRequest].
     */
    class VehicleTypesSuccess(vehicleTypes: List<VehicleType>) : VehicleTypesResponse {

        /**
         * Wraps the given list instead of copying it, so later changes made through the caller's
         * reference still show through this view.
         */
        val vehicleTypes: List<VehicleType> = Collections.unmodifiableList(vehicleTypes)
    }

    /**
     * Failed response to [VehicleTypesRequest].
     */
    object VehicleTypesFailure : VehicleTypesResponse {
    }
}
