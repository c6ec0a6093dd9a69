/*
 * Outcome of settling an unpaid invoice; only Failure carries data, an error code plus reason
 * text.
 */
package com.dranoza.dranoza.api.repositories

sealed interface SettleUnpaidInvoiceResult {
    object Success : SettleUnpaidInvoiceResult
    object NetworkError : SettleUnpaidInvoiceResult
    data class Failure(val errorCode: String, val reason: String) : SettleUnpaidInvoiceResult
}
