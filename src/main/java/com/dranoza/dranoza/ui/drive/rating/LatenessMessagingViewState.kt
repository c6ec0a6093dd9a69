/*
 * Holds the clock and background resource ids and the text for a lateness message.
 */
package com.dranoza.dranoza.ui.drive.rating

data class LatenessMessagingViewState(
    val clockResourceId: Int,
    val backgroundResourceId: Int,
    val latenessMessagingText: String
)
