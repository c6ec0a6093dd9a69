/*
 * Reports whether a request succeeded, with error text that defaults to null.
 */
package com.dranoza.dranoza.model

data class RequestResult(
    val isSuccessful: Boolean,
    val error: String? = null
)
