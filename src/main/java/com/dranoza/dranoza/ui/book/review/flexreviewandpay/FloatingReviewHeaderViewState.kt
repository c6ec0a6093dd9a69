/*
 * Holds the vehicle header text and image URL, each defaulting to an empty string.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

data class FloatingReviewHeaderViewState(
    val vehicleMakeModelText: String = "",
    val vehicleNameAndPlateText: String = "",
    val vehicleImageUrl: String = ""
)
