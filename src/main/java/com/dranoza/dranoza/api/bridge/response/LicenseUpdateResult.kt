/*
 * License update outcomes; Failure and NetworkError each carry a reason string, Success none.
 */
package com.dranoza.dranoza.api.bridge.response

sealed class LicenseUpdateResult {
    object Success : LicenseUpdateResult()
    data class Failure(val reason: String) : LicenseUpdateResult()
    data class NetworkError(val reason: String) : LicenseUpdateResult()
}
