package com.dranoza.dranoza.model

import java.io.Serializable

/**
 * Implemented by the options vehicles can be filtered by, such as car types and models.
 */
interface VehicleFilter : Serializable {
    val typeOfFilter: TypeOfFilterForVehicles
    val name: String?
    val isSelected: Boolean
    val image: String?
    val id: String
    fun displayName(): String?

    /**
     * The id the search filters by; the filter's own id unless an implementer says otherwise.
     */
    val filterId: String
        get() = id

    /**
     * Both checks derive from typeOfFilter, so they are never true together. Implementers need
     * only supply typeOfFilter.
     */
    fun isCarType(): Boolean {
        return typeOfFilter == TypeOfFilterForVehicles.BY_CAR_TYPE
    }
    fun isModel(): Boolean {
        return typeOfFilter == TypeOfFilterForVehicles.BY_MODEL
    }
}
