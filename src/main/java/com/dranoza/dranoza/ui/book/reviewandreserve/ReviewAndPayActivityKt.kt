/*
 * Private keys for the trip start and end times, premium waiver, selection details and cost
 * estimate extras, plus tags for the retries-remaining and account-locked dialogs. Because they
 * are private, they are visible only within this file.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

private const val TRIP_START_TIME_EXTRA = "TRIP_START_TIME_EXTRA"
private const val TRIP_END_TIME_EXTRA = "TRIP_END_TIME_EXTRA"
private const val PREMIUM_WAIVER_EXTRA = "PREMIUM_WAIVER_EXTRA"
private const val SELECTION_DETAILS_EXTRA = "SELECTION_DETAILS_EXTRA"
private const val COST_ESTIMATE_EXTRA = "COST_ESTIMATE_EXTRA"
private const val RETRIES_REMAINING_DIALOG_TAG = "retries_remaining"
private const val ACCOUNT_LOCKED_DIALOG_TAG = "account_locked"
