/*
 * Extension helpers that read an HttpException's error body as a string and parse it into error
 * types with the shared Gson instance. Each returns null instead of throwing when the body is
 * missing, unreadable or not parsable.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.api.bridge.ApiErrorResponse
import com.dranoza.dranoza.api.jsonapi.JsonApiError
import com.dranoza.dranoza.api.registration.ApiError
import com.dranoza.dranoza.helpers.GsonFactory

import java.io.IOException

import retrofit2.HttpException

/**
 * Transforms certain exceptions into useful error objects.
 * Returns a parsed error, or null if the error body is missing or not parsable.
 */
private fun HttpException.getErrorBodyString(): String? {
    return try {
        // string() consumes the body stream, so each exception's body should be parsed by only one
        // helper call.
        response()?.errorBody()?.string()
    } catch (ignore: IOException) {
        null
    }
}

fun <T> HttpException.getErrorResponse(type: Class<T>): T? {
    val rawError = getErrorBodyString()

    return if (rawError != null) {
        try {
            GsonFactory.gson().fromJson(rawError, type)
        } catch (ignore: Exception) {
            null
        }
    } else {
        null
    }
}

fun HttpException.getApiErrorResponse(): ApiErrorResponse? {
    return getErrorResponse(ApiErrorResponse::class.java)
}

fun HttpException.getJsonApiError(): JsonApiError? {
    // Only the first entry of the errors list is returned.
    return getApiErrorResponse()?.errors?.get(0)
}

fun HttpException.getApiError():ApiError? {
    return getErrorResponse(ApiError::class.java)
}
