/*
 * Loyalty points from an estimate response, passed unchanged, and possibly null, into
 * EstimateLoyalty.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.EstimateLoyalty

data class ApiEstimateLoyalty(
    @SerializedName("points") val points: Float? = null
) {
    fun toModel(): EstimateLoyalty {
        return EstimateLoyalty(this.points)
    }
}
