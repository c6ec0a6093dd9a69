/*
 * Outcomes of profile update calls: Success may carry a RequestResult, Failure holds a code and
 * message, and NetworkError holds a message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.RequestResult

sealed class UpdateProfileResult {
    data class Success(val result: RequestResult? = null): UpdateProfileResult()
    data class Failure(val code: Int, val reason: String) : UpdateProfileResult()
    data class NetworkError(val reason: String) : UpdateProfileResult()
}
