/*
 * Describes a vehicle type as a filter option, defaulting to BY_CAR_TYPE and not selected; name
 * and image may be null.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.UniqueId
import java.io.Serializable

data class VehicleType(
    override val id: String,
    override val name: String?,
    override val image: String?,
    override val typeOfFilter: TypeOfFilterForVehicles = TypeOfFilterForVehicles.BY_CAR_TYPE,
    override val isSelected: Boolean = false
) : Serializable, Trackable, VehicleFilter, UniqueId {
    override val trackingId: String = id

    /**
     * A null name gives an empty tracking name, while displayName returns null.
     */
    override val trackingName: String = name ?: ""

    override fun displayName(): String? = name
    
    override val uniqueId: String
        get() = id
}
