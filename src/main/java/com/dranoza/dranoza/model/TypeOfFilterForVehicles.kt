/*
 * Chooses whether vehicles are filtered by model or by car type, with one boolean check for each.
 */
package com.dranoza.dranoza.model

enum class TypeOfFilterForVehicles {
    BY_MODEL,
    BY_CAR_TYPE;

    fun isByModel(): Boolean = this == BY_MODEL

    fun isByCarType(): Boolean = this == BY_CAR_TYPE
}
