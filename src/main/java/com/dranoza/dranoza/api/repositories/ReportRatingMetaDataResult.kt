/*
 * Outcome of loading report rating metadata: the ReportRatingMetaData on success, or a failure
 * reason string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.ReportRatingMetaData

sealed interface ReportRatingMetaDataResult {
    data class Success(val reportRatingMetaData: ReportRatingMetaData) : ReportRatingMetaDataResult
    data class Failure(val reason: String): ReportRatingMetaDataResult
}
