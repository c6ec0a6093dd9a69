/*
 * Outcome of an accounts request: the account list, or the thrown error.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.DriverAccount

sealed class AccountsResult {
    data class Success(val accounts: List<DriverAccount>) : AccountsResult()
    data class Failure(val error: Throwable) : AccountsResult()
}
