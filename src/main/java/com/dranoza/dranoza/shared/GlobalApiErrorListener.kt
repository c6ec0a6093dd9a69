/*
 * Receives app-wide API problems: forced-upgrade notices and unsuccessful Retrofit responses
 * turned into CallResult.Failure.
 */
package com.dranoza.dranoza.shared

import com.dranoza.dranoza.api.rest.CallResult

import retrofit2.Response

interface GlobalApiErrorListener {
    fun forceAppUpgrade(detail: String?)

    fun <T> handleError(response: Response<T>): CallResult.Failure
}
