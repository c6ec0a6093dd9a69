/*
 * A serializable reservation id and waiting-screen flag, both with defaults.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ChangeCarOrCancelTripData(
    val reservationId: String = "",
    val isFromWaitingScreen: Boolean = false,
) : Serializable
