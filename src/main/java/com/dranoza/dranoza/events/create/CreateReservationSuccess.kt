/*
 * Event pairing the created trip with the request that produced it.
 */
package com.dranoza.dranoza.events.create

import com.dranoza.dranoza.model.Trip

class CreateReservationSuccess(val trip: Trip, val request: CreateReservationRequest)
