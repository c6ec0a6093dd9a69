/*
 * Outcome of a password change; on failure it keeps the raw server code and message.
 */
package com.dranoza.dranoza.api.repositories

sealed class UpdatePasswordResult {
    data class Failure(val reason: String, val rawCode: String, val rawMessage: String) : UpdatePasswordResult()
    object Success : UpdatePasswordResult()
}
