/*
 * Outcome of a repository call: Success with optional data, Failure with an optional message and
 * code, or NetworkFailure.
 */
package com.dranoza.dranoza.api.repositories

sealed interface Result<out T> {
    data class Success<out T>(val data: T? = null) : Result<T>

    data class Failure(
        val message: String? = null,
        val errorCode: String? = null,
    ) : Result<Nothing>

    data object NetworkFailure : Result<Nothing>
}
