/*
 * Holds an estimate's total cost, daily distance allowance and distance overage rate.
 */
package com.dranoza.dranoza.model

data class FloatingEstimate(
        val totalAmount : Cost,
        val distanceDailyAllowed : Int,
        val distanceOverageRate : Double
)
