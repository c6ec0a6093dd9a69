/*
 * Result of loading damage waiver options: either the waiver list or a failure reason string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.DamageWaiver

sealed class DamageWaiverOptionResult {
    data class Success(val damageWaiver: List<DamageWaiver>) : DamageWaiverOptionResult()
    data class Failure(val reason: String) : DamageWaiverOptionResult()
}
