/*
 * Bundles the colors, icon and already-resolved message text that style one timeliness band.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

data class TimelinessResourceViewState(
    val returnTimeBackgroundColor: Int,
    val categoryScoreInfoColor: Int,
    val categoryScoreInfoIcon: Int,
    val categoryScoreInfoText: String
)
