package com.dranoza.dranoza.model

import java.io.Serializable

/**
 * Implemented by the options vehicles can be filtered by, such as car types and models.
 */
interface VehicleFilter : Serializable {
    fun getTypeOfFilter(): TypeOfFilterForVehicles
    fun getName(): String
    fun isSelected(): Boolean
    fun getImage(): String
    fun getId(): String
    fun displayName(): String
    /**
     * Both checks derive from getTypeOfFilter, so they are never true together. Implementers need
     * only supply getTypeOfFilter.
     */
    fun isCarType(): Boolean {
        return getTypeOfFilter() == TypeOfFilterForVehicles.BY_CAR_TYPE
    }
    fun isModel(): Boolean {
        return getTypeOfFilter() == TypeOfFilterForVehicles.BY_MODEL
    }
}
