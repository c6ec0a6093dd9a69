/*
 * Reports that the current trip could not be loaded; reason may be null.
 */
package com.dranoza.dranoza.events.trip

data class CurrentTripFailure(val reason: String?)
