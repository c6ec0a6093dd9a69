package com.dranoza.dranoza.api.rest

fun CallResult<*>.getCode() = when (this) {
    is CallResult.Success -> "success"
    is CallResult.Failure -> code ?: "unknown error"
    is CallResult.NetworkError -> "Network error"
}

/**
 * Falls back from reason to code to HTTP status, e.g. Failure(404) yields "404".
 */
fun CallResult<*>.getMessage() = when (this) {
    is CallResult.Success -> ""
    is CallResult.Failure -> reason ?: code ?: statusCode?.toString() ?: "unknown error"
    is CallResult.NetworkError -> reason
}

/**
 * Property forms of [getCode] and [getMessage]; the JVM names keep them apart from the functions.
 */
@get:JvmName("codeOf")
val CallResult<*>.code: String
    get() = getCode()

@get:JvmName("messageOf")
val CallResult<*>.message: String?
    get() = getMessage()
