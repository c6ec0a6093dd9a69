/*
 * Bundles the values the thank-you-waiting screen starts with into one Serializable object.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType

import java.io.Serializable
import java.time.LocalDateTime

/**
 * All fields have defaults, so the empty constructor gives the extend-trip case with no start
 * time.
 */
data class ThankYouWaitingData(
    val helpOptionType: WaitForCarOptionType = WaitForCarOptionType.EXTEND_TRIP,
    val endTimeOrCredit: String = "",
    val startTime: LocalDateTime? = null,
    val isFromCancel: Boolean = false,
    val reservationId: String = "",
) : Serializable
