/*
 * Outcome of a timezone lookup: a time zone id string, or a failure with no detail.
 */
package com.dranoza.dranoza.api.repositories

sealed class TimezoneResult {
    data class Success(val timeZoneId: String) : TimezoneResult()
    object Failure : TimezoneResult()
}
