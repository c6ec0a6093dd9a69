/*
 * Outcome of a bank authorization call: either its response, or a failure with optional error
 * details and an optional reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.BankAuthorizationResponse
import com.dranoza.dranoza.model.ErrorDetail

sealed class BankAuthorizationResult {
    data class Success(val response: BankAuthorizationResponse) : BankAuthorizationResult()
    data class Failure(val errors: List<ErrorDetail>?, val reason: String?) : BankAuthorizationResult() {
        /**
         * True only when the error list exists and is non-empty.
         */
        fun hasErrors() = errors?.isNotEmpty() == true
    }
}
