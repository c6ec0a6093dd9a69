/*
 * Holds FloatingParkingRules on success or a reason string on failure. Because the class is
 * sealed, a when over it can cover both cases without an else branch.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.FloatingParkingRules

sealed class FloatingParkingRulesResult
{
    data class Success(val floatingParkingRules: FloatingParkingRules) : FloatingParkingRulesResult()

    data class Failure(val reason: String) : FloatingParkingRulesResult()
}
