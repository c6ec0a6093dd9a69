/*
 * A stateless singleton marker that has no fields and carries no data.
 */
package com.dranoza.dranoza.events

object ReservationHoldExpired
