/*
 * Pairs a title with a message; as a data class, equal texts make equal values.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

data class ReservationFailureAction(
    val title: String,
    val message: String
)
