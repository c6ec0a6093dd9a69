/*
 * Pairs an error message with a title string resource, defaulting to
 * R.string.create_reservation_failure.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.R

data class SimpleError(
    val titleResource: Int = R.string.create_reservation_failure,
    val errorMessage: String
)
