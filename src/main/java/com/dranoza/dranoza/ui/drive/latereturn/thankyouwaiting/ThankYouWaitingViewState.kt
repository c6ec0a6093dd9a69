/*
 * Immutable snapshot of the thank-you screen; defaults give empty text, no image and non-cancel
 * messaging.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import java.io.Serializable

data class ThankYouWaitingViewState(
    val title: String = "",
    val description: String = "",
    val imageRes: Int? = null,
    val showCanceledMessaging: Boolean = false,
    val endTimeOrCredit: String = ""
) : Serializable
