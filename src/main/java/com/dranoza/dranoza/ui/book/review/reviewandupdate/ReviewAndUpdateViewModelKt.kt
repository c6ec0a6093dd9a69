/*
 * Declares file-private string constants: status and error keys, trip-change labels, driver and
 * account identifiers, and a normal account status value.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

private const val STATUS_CODE = "status_code"
private const val ERROR_CODE = "error_code"

// Reservation operation types
private const val RESCHEDULED_TRIP = "Rescheduled Trip"
private const val EXTENDED_TRIP = "Extended Trip"
private const val SHORTENED_TRIP = "Shortened Trip"

private const val DRIVER_ID = "driver_id"
private const val ACCOUNT_ID = "account_id"

private const val ACCOUNT_STATUS_NORMAL = "account_status_normal"
