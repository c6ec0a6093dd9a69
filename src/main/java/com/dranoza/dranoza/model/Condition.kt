/*
 * Serializable set of optional criteria, such as audience, cart total, time window and trip
 * duration; only cartItems is required.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

data class Condition(
    val audience: String? = null,
    val community: String? = null,
    val cartTotal: String? = null,
    val cartItems: List<String>,
    val startTime: LocalDateTime? = null,
    val endTime: LocalDateTime? = null,
    val tripDuration: String? = null,
    val expirationDate: String? = null,
    val stackWithTpm: Boolean? = null,
    val flowType: String? = null
) : Serializable
