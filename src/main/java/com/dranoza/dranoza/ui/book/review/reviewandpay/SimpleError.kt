/*
 * Error message with a title resource defaulting to reservation-creation failure.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.R

data class SimpleError(
    val titleResource: Int = R.string.create_reservation_failure,
    val errorMessage: String)
