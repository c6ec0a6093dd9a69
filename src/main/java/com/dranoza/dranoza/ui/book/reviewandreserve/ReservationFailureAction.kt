/*
 * Holds the title and message text describing a reservation failure.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class ReservationFailureAction(val title: String, val message: String)
