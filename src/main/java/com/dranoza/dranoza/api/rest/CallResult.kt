/*
 * Models each call's outcome as exactly one of these: a typed payload, a server failure with
 * optional error details, or a network error with an optional reason.
 */
package com.dranoza.dranoza.api.rest

sealed class CallResult<out T> {
    data class Success<out T>(val data: T) : CallResult<T>()

    data class Failure(
        val statusCode: Int?,
        val code: String? = null,
        val extendedErrorCode: String? = null,
        val reason: String? = null,
        val detail: String? = null
    ) : CallResult<Nothing>()

    data class NetworkError(
        val reason: String?
    ) : CallResult<Nothing>()
}
