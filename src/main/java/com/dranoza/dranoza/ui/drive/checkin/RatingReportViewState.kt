/*
 * Holds the display data for one rating choice, plus a mutable selected flag that the adapter
 * changes in place.
 */
package com.dranoza.dranoza.ui.drive.checkin

import com.dranoza.dranoza.R

data class RatingReportViewState(
        val rating: Int = 0,
        val id: String = "",
        val titleText: String = "",
        val descriptionText: String = "",
        val drawableId: Int = R.drawable.ic_icon_car_rating_5,
        var selected: Boolean = false,
        val shouldReport: Boolean = false,
        val position: Int = 0)
