/*
 * Serializable banner content for a vehicle, identified by its key.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class VehicleBanner(
    val key: String,
    val title: String,
    val description: String,
    val learnMoreUrlText: String? = null,
    val learnMoreUrl: String? = null,
    val ctaText: String,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val helpTextItems: List<AdditionalHelpItem>? = null
) : Serializable {
    /**
     * Set once at construction, and true only when key equals CAR_SEAT_KEY.
     */
    val isCarSeat: Boolean = key == CAR_SEAT_KEY
}
