/*
 * Holds an ignition token and URL, both null by default.
 */
package com.dranoza.dranoza.model

data class AxleIgnitionTokenData(
    val ignitionToken: String? = null,
    val ignitionUrl: String? = null,
)
