/*
 * Maps a failed REST call onto search and reservation result types. Each mapper is a when chain
 * checked top to bottom, so the first matching status code or error code picks the result, and any
 * unmatched failure falls back to a plain Failure. When the server sends no reason, the resource
 * helper's generic failure message fills in. A regex helper pulls an hour count out of a duration
 * error message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.helpers.ResourceHelper
import java.util.Locale

/**
 * Order matters here. A 404 maps to NonHotSpotFailure only with code no_hotspot_found, and any 461
 * means UpdateRequired whatever the code. search_limit matches in any case, so "SEARCH_LIMIT" also
 * counts. A 403 not caught by an earlier code gets the log-in-again message.
 */
fun CallResult.Failure.toSearchResultFailure(resourceHelper: ResourceHelper): SearchResult {
    return when {
        statusCode == 404 && code == "no_hotspot_found" -> SearchResult.NonHotSpotFailure
        statusCode == 461 -> SearchResult.UpdateRequired(reason)
        code == "application_in_review" -> SearchResult.ApplicationInReviewError
        code == "application_pending" -> SearchResult.ApplicationPendingError
        code?.lowercase(Locale.ROOT) == "search_limit" -> SearchResult.SearchLimitExceeded
        statusCode != null && statusCode == 403 -> SearchResult.Failure(
            resourceHelper.getString(
                R.string.please_try_logging_in_again
            )
        )
        else -> SearchResult.Failure(reason ?: resourceHelper.getGenericFailureMessage())
    }
}

/**
 * Code-only checks run before the 403 checks, so a 403 with code memo_validation still yields
 * InvalidMemoError. Anything unmatched becomes a generic Failure.
 */
fun CallResult.Failure.toReservationCreateResult(resourceHelper: ResourceHelper):
        ReservationResult {
    return when {
        isMemoValidationError() -> makeInvalidMemoError(this, resourceHelper)
        isPaidHoldRequiredError() -> makePaidHoldRequiredError(this, resourceHelper)
        isPreAuthorizationFailure() -> makePreAuthorizationFailure(this, resourceHelper)
        isCardExpiredFailure() -> makeCardExpiredFailure(this, resourceHelper)
        isNoPaymentMethodError() -> makeNoPaymentMethodFailure(this, resourceHelper)
        isMemberShipPauseFailure() -> makeMemberShipPauseFailure(this, resourceHelper)
        isReservationDurationExceedError() -> makeReservationDurationExceedFailure(this, resourceHelper)
        isBlockedBySift() -> makeBlockedBySiftFailure(this)
        else -> makeFailure(this, resourceHelper)
    }
}

private fun makeMemberShipPauseFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
): ReservationResult {
    return ReservationResult.MemberShipPauseFailure(
        failure.statusCode,
        failure.code,
        failure.reason ?: resourceHelper.getGenericFailureMessage()
    )
}

private fun makeNoPaymentMethodFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
): ReservationResult.NoPaymentMethodFailure {
    return ReservationResult.NoPaymentMethodFailure(
        failure.statusCode,
        failure.code,
        failure.reason ?: resourceHelper.getGenericFailureMessage()
    )
}

private fun makeFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.Failure(
    failure.statusCode,
    failure.code,
    failure.reason ?: resourceHelper.getGenericFailureMessage()
)

private fun makeCardExpiredFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.CardExpiredFailure(
    failure.statusCode,
    failure.code,
    failure.reason ?: resourceHelper.getGenericFailureMessage()
)

/**
 * The non-null assertion holds because this is only reached after isPreAuthorizationFailure has
 * confirmed a 403 status.
 */
private fun makePreAuthorizationFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.PreAuthorizationFailure(
    failure.statusCode!!,
    failure.code,
    failure.reason ?: resourceHelper.getGenericFailureMessage()
)

private fun makePaidHoldRequiredError(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.PaidHoldRequiredError(
    failure.statusCode,
    failure.code,
    failure.reason ?: resourceHelper.getGenericFailureMessage()
)

private fun makeInvalidMemoError(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.InvalidMemoError(
    failure.statusCode,
    failure.code,
    failure.reason ?: resourceHelper.getGenericFailureMessage()
)

/**
 * No reason text is carried, so no resource helper is needed.
 */
private fun makeBlockedBySiftFailure(
    failure: CallResult.Failure
) = ReservationResult.SiftBlockedFailure(
    failure.statusCode,
    failure.code
)

/**
 * With a null reason, the generic message is shown and hours are parsed from an empty string,
 * which gives null.
 */
private fun makeReservationDurationExceedFailure(
    failure: CallResult.Failure,
    resourceHelper: ResourceHelper
) = ReservationResult.ReservationDurationExceedFailure(
    failure.reason ?: resourceHelper.getGenericFailureMessage(),
    extractHours(failure.reason ?: "")
)

private fun CallResult.Failure.isMemoValidationError(): Boolean {
    return code == "memo_validation"
}

/**
 * Matches the underscore or spaced form in any case, e.g. "No Payment Method".
 */
private fun CallResult.Failure.isNoPaymentMethodError(): Boolean {
    return "no_payment_method".equals(code, ignoreCase = true) ||
            "no payment method".equals(code, ignoreCase = true)
}

private fun CallResult.Failure.isPreAuthorizationFailure(): Boolean {
    return statusCode != null && statusCode == 403 && code == "preauth_failure"
}

private fun CallResult.Failure.isPaidHoldRequiredError(): Boolean {
    return code == "reserve.purchased_hold_required"
}

private fun CallResult.Failure.isCardExpiredFailure(): Boolean {
    return statusCode != null && statusCode == 403 && code == "credit_card_expired"
}

private fun CallResult.Failure.isBlockedBySift(): Boolean {
    return statusCode != null && statusCode == 403 && code == "sift_decision_block_reservation"
}

private fun CallResult.Failure.isMemberShipPauseFailure(): Boolean {
    return code == "membership_paused"
}

private fun CallResult.Failure.isReservationDurationExceedError(): Boolean {
    return code == "reserve.reservation_duration_exceeded"
}

/**
 * Returns the first number that is followed by "hour" or "hours", with optional spaces between
 * them. For example, "Max 12 hours allowed" gives 12 and "3hour" gives 3. Text with no match
 * returns null. A digit run beyond Int range makes toInt throw.
 */
fun extractHours(errorMessage: String): Int? {
    val hoursRegex = Regex("""(\d+)\s*hours?""")

    hoursRegex.find(errorMessage)?.groups?.get(1)?.value?.let {
        return it.toInt()
    }

    return null
}
