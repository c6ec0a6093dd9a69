/*
 * Image and two texts for an end-trip view, defaulting to the non-electric trip image.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R

data class EndTripViewState(
    @DrawableRes val imageId: Int = R.drawable.image_end_non_electric_trip,
    val titleText: String = "",
    val descriptionText: String = "",
)
