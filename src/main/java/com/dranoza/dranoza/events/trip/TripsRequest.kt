/*
 * Trip request holding a cache-clearing flag, read only through shouldClearCache.
 */
package com.dranoza.dranoza.events.trip

data class TripsRequest(private val clearCache: Boolean) {
    fun shouldClearCache(): Boolean {
        return clearCache
    }
}
