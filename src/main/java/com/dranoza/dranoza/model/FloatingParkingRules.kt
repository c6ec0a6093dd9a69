/*
 * Holds optional drop-off and airport rule links and a drop-off municipality, each defaulting to
 * null.
 */
package com.dranoza.dranoza.model

data class FloatingParkingRules(
        val dropOffRulesUrl : String? = null,
        val airportRulesUrl : String? = null,
        val dropOffMunicipality : String? = null
)
