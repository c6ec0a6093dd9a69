/*
 * Maps one error entry of a JSON:API response through Gson field names, and derives from its
 * status and code a display message and boolean checks callers use to choose how to handle the
 * failure.
 */
package com.dranoza.dranoza.api.jsonapi

import com.google.gson.annotations.SerializedName

class JsonApiError {
    @SerializedName("status")
    var status = 0

    @SerializedName("title")
    var title = ""

    @SerializedName("detail")
    var detail: String? = null

    @SerializedName("code")
    var code = ""

    /**
     * Falls back to title when detail is null or empty, e.g. detail "" with title "Bad request"
     * yields "Bad request".
     */
    val errorMessage: String get() = if (detail.isNullOrEmpty()) title else detail!!
    val isUpdateRequired: Boolean get() = status == UPDATE_REQUIRED
    val isInvalidToken: Boolean get() = status == INVALID_TOKEN
    /**
     * Only this check lowercases the code first, so "SEARCH_LIMIT" also matches; the other code
     * checks are case-sensitive.
     */
    val isSearchLimitExceeded: Boolean get() = code.lowercase() == "search_limit"
    val isApplicationInReview: Boolean get() = code == APPLICATION_IN_REVIEW_ERROR_CODE
    val isApplicationPending: Boolean get() = code == APPLICATION_PENDING_ERROR_CODE
    /**
     * Needs both the 403 status and the code, so the same code with any other status gives false.
     */
    val isCardFailure: Boolean get() = status == 403 && code == CREDIT_CARD_EXPIRED_CODE
    val isMemoFailure: Boolean get() = code == MEMO_VALIDATION_ERROR_CODE
    val isExtendTripFailure: Boolean get() = code == EXTEND_OVERLAP_ERROR_CODE
    val isPreAuthFailure: Boolean get() = status == 403 && code == PREAUTH_FAILURE_CODE
    val isHotSpotNotFound: Boolean get() = status == 404 && code == NO_HOTSPOT_ERROR_CODE

    companion object {
        const val INVALID_TOKEN = 498
        const val UPDATE_REQUIRED = 461
    }
}
