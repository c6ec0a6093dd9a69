/*
 * Serializable pair of a possibly null error type and its count, which defaults to one.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType
import java.io.Serializable

data class PersistedErrorType(val errorType: RoundTripRideEndErrorType?, val count: Int = 1) : Serializable
