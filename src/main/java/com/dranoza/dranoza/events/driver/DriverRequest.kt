/*
 * Holds one Boolean flag, clearCache, and no other state.
 */
package com.dranoza.dranoza.events.driver

data class DriverRequest(
    val clearCache: Boolean
)
