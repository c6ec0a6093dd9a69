/*
 * Vehicle model exposed as a trackable item, a by-model vehicle filter and a unique entry, all
 * keyed by id.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.UniqueId
import java.io.Serializable

data class Model(
    override val id: String,
    val make: String,
    override val name: String,
    override val image: String
) : Serializable, Trackable, VehicleFilter, UniqueId{
    override val trackingId: String = id
    /**
     * Tracking and display names both join make and name with one space.
     */
    override val trackingName: String = "$make $name"
    override fun displayName(): String = "$make $name"
    /**
     * Always false; properties declared in the body stay out of equals, hashCode and copy.
     */
    override val isSelected: Boolean = false
    override val filterId: String = id
    override val typeOfFilter: TypeOfFilterForVehicles = TypeOfFilterForVehicles.BY_MODEL
    override val uniqueId: String get() = id
}
