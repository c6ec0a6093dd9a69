/*
 * Models the two outcomes of a vehicle models lookup: a success holding a read-only list of
 * models, or one shared failure object.
 */
package com.dranoza.dranoza.events

import com.dranoza.dranoza.model.Model
import java.util.Collections

interface VehicleModelsResponse {
    /**
     * Successful response to [VehicleModelsRequest].
     */
    class VehicleModelsSuccess(models: List<Model>) : VehicleModelsResponse {

        /**
         * Wraps the given list instead of copying it, so later changes made through the caller's
         * reference still show here.
         */
        val models: List<Model> = Collections.unmodifiableList(models)
    }

    /**
     * Failed response to [VehicleModelsRequest].
     */
    object VehicleModelsFailure : VehicleModelsResponse {
    }
}
