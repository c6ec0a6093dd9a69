/*
 * Serializable value pairing a trip id with an optional auth code.
 */
package com.dranoza.dranoza.ui.axle

import java.io.Serializable

data class AxleConnectedNavigationRequest(val tripId: String, val authCode: String?) : Serializable
