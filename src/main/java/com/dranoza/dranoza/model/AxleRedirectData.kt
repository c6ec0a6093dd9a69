package com.dranoza.dranoza.model

/**
 * Status and auth code returned by the Axle redirect.
 */
data class AxleRedirectData(
    val status: AxleRedirectStatus,
    val authCode: String?,
)
