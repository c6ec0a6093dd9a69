/*
 * Carries the outcome of loading report ratings, either the rating list or a failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.ReportRating

sealed class DirtyCarRatingResult {
    data class Success(val ratings: List<ReportRating>) : DirtyCarRatingResult()

    data class Failure(val reason: String) : DirtyCarRatingResult()
}
