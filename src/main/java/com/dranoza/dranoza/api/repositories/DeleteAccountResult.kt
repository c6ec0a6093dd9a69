/*
 * Outcome of an account deletion: success, a failure with code and reason, or a network error.
 */
package com.dranoza.dranoza.api.repositories

sealed interface DeleteAccountResult {
    object Success : DeleteAccountResult
    data class Failure(val errorCode: String, val reason: String) : DeleteAccountResult
    object NetworkError : DeleteAccountResult
}
