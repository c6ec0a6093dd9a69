/*
 * Vehicle header texts and image URL, each defaulting to an empty string.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class FloatingReviewHeaderViewState(
    val vehicleMakeModelText: String = "",
    val vehicleNameAndPlateText: String = "",
    val vehicleImageUrl: String = ""
)
