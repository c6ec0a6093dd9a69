/*
 * Gson fills the parking-rule links and municipality into private fields, which are read only
 * through the domain model built by toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.FloatingParkingRules

class ApiFloatingParkingRules {
    @SerializedName("dropOffRules") private var dropOffRulesUrl: String? = null
    @SerializedName("airport") private var airportRulesUrl: String? = null
    @SerializedName("dropOffMunicipality") private var dropOffMunicipality: String? = null

    /**
     * Null or blank values become null, so a whitespace-only municipality reads as absent.
     */
    fun toModel() = FloatingParkingRules(
        dropOffRulesUrl.takeUnless { it.isNullOrBlank() },
        airportRulesUrl.takeUnless { it.isNullOrBlank() },
        dropOffMunicipality.takeUnless { it.isNullOrBlank() }
    )
}
