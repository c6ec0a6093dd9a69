/*
 * Detects the memo-validation error code in two forms: from any Throwable, where only an
 * HttpException whose parsed JSON:API error has that code counts, and from an already-parsed
 * JsonApiError.
 */
package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.api.jsonapi.JsonApiError
import com.dranoza.dranoza.api.rest.getJsonApiError
import retrofit2.HttpException

const val MEMO_VALIDATION_ERROR_CODE = "memo_validation"

fun Throwable.isInvalidMemoError(): Boolean {
    var isInvalidMemoError = false

    if (this is HttpException) {
        val error = this.getJsonApiError()
        isInvalidMemoError = error?.code == MEMO_VALIDATION_ERROR_CODE
    }

    return isInvalidMemoError
}

fun isInvalidMemoError(error: JsonApiError): Boolean {
    return MEMO_VALIDATION_ERROR_CODE == error.code
}
