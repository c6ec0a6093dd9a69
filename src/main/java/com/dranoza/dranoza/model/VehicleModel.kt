/*
 * Describes a vehicle model as a filter option, defaulting to the BY_MODEL filter type and not
 * selected.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.UniqueId
import java.io.Serializable

data class VehicleModel(
    override val id: String,
    override val name: String,
    override val image: String,
    override val typeOfFilter: TypeOfFilterForVehicles = TypeOfFilterForVehicles.BY_MODEL,
    override val isSelected: Boolean = false,
    val make: String
) : Serializable, Trackable, VehicleFilter, UniqueId {

    override val trackingId: String = id

    /**
     * Tracking and display names join make and name with a space, so make "A" with name "B" gives
     * "A B".
     */
    override val trackingName: String = "$make $name"

    override fun displayName(): String = "$make $name"

    override val uniqueId: String
        get() = id

}
