/*
 * Outcome of a waiver purchase: Success carries a key and a frequency, while the three failure
 * cases hold no data and are told apart only by type.
 */
package com.dranoza.dranoza.api.repositories

sealed class WaiverPurchaseResult {
    data class Success(val key: String, val frequency: String) : WaiverPurchaseResult()
    object Failure : WaiverPurchaseResult()
    object PreAuthenticationFailure : WaiverPurchaseResult()
    object CardExpireFailure : WaiverPurchaseResult()
}
