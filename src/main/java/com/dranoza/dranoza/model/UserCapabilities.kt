/*
 * Holds one boolean flag for each action a user may take, such as booking, searching or
 * cancelling.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

/**
 * Implements Serializable, so the whole set of flags can go through Java serialization.
 */
data class UserCapabilities(
    val canAddDamageProtection: Boolean,
    val canBook: Boolean,
    val canUpdateBooking: Boolean,
    val canSearch: Boolean,
    val canPerformVehicleAction: Boolean,
    val canUpdateCreditCard: Boolean,
    val canCancelBooking: Boolean,
    val canUpdatePersonalInfo: Boolean
) : Serializable
