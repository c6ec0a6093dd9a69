/*
 * Immutable holder of display strings and a confirm-button enabled flag, compared by field values.
 */
package com.dranoza.dranoza.ui.account.waivers

data class DamageProtectionConfirmationViewState(
    val planName: String,
    val rateDescription: String,
    val lastFour: String,
    val confirmButtonEnabled: Boolean,
    val confirmButtonLabel: String
)
