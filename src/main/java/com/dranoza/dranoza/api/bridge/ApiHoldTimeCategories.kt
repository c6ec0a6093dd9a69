/*
 * Wraps the holdProducts JSON array and converts it into a list of HoldTimeCategory models.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException

data class ApiHoldTimeCategories (
    @SerializedName("holdProducts") val categories: List<ApiHoldTimeCategory>
) {
    /**
     * Converts the elements in order. The first element whose toModel throws aborts the whole
     * list, and an empty array gives an empty list.
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel(): List<HoldTimeCategory> = categories.map { it.toModel() }
}
