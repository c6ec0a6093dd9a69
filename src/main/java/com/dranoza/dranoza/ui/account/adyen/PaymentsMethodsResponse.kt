package com.dranoza.dranoza.ui.account.adyen

import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig

/**
 * Outcome of asking the backend which Adyen payment methods the member can use.
 */
sealed interface PaymentsMethodsResponse {
    /** Methods are available; [config] sets up the Adyen drop-in with them. */
    data class Success(val config: AdyenConfig) : PaymentsMethodsResponse

    /** The call worked but offered no payment method. */
    data object Empty : PaymentsMethodsResponse

    /** The call failed. */
    data class Error(val reason: String?) : PaymentsMethodsResponse
}
