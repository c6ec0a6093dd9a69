package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null so a body can carry only the parts being changed.
 */
data class ApiReservationUpdateBody
(
  // Modify the reservation with the params contained in this object
  @SerializedName("reservation") val reservationUpdate: ReservationUpdateParameters? = null,
  // A new promo session id to apply promos to the reservation
  @SerializedName("promoSessionId") val promoSessionId: String? = null,
  @SerializedName("isImpactedByLateness") val isImpactedByLateness: Boolean? = null,
)
