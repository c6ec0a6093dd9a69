/*
 * Holds the error-code strings that JsonApiError's checks compare against, plus an extension that
 * turns a list of errors into a tracking attribute.
 */
@file:JvmName("JsonApiErrorKt")

package com.dranoza.dranoza.api.jsonapi

import com.dranoza.dranoza.tracking.EventAttribute

const val NO_PAYMENT_METHOD = "no_payment_method"
const val NO_PAYMENT_METHOD2 = "no payment method"
const val APPLICATION_IN_REVIEW_ERROR_CODE = "application_in_review"
const val APPLICATION_PENDING_ERROR_CODE = "application_pending"
const val MEMO_VALIDATION_ERROR_CODE = "memo_validation"
const val EXTEND_OVERLAP_ERROR_CODE = "scheduling.insert_update_overlaps"
const val CREDIT_CARD_EXPIRED_CODE = "credit_card_expired"
const val PROMO_CODE_VALIDATION = "promo_code_validation"
const val MEMBERSHIP_PAUSED_CODE = "membership_paused"
const val ANOTHER_TRIP_SCHEDULED_ERROR_CODE = "scheduling.user_too_many_overlaps"
const val RESERVATION_DURATION_EXCEEDED_CODE = "reserve.reservation_duration_exceeded"
const val PREAUTH_FAILURE_CODE = "preauth_failure"
const val NO_HOTSPOT_ERROR_CODE = "no_hotspot_found"
const val SEARCH_LIMIT_EXCEEDED = "search_limit"
const val SIFT_BLOCKED_CODE = "sift_decision_block_reservation"

/**
 * A null list gives NO_ERROR and an empty list gives UNKNOWN_ERROR. Otherwise only the first
 * error's code is reported under "Error Key", so for a list [a, b] the code of b is dropped.
 */
fun List<JsonApiError>?.codeEventAttribute(): EventAttribute = if (this != null) {
    if (this.isNotEmpty()) {
        EventAttribute(
            "Error Key",
            this[0].code
        )
    } else {
        EventAttribute.Attribute.UNKNOWN_ERROR
    }
} else {
    EventAttribute.Attribute.NO_ERROR
}
