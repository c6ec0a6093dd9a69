package com.dranoza.dranoza.events.update

import com.dranoza.dranoza.model.Trip

/**
 * The reservation was changed; [trip] is the updated trip.
 */
data class UpdateReservationSuccess(val trip: Trip)
