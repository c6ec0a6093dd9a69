/*
 * Pairs a driver's previous and current delay status in one serializable value.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class DriverDelayResponse(
    val previousDelayStatus: DelayStatusAction,
    val currentDelayStatus: DelayStatusAction
) : Serializable
