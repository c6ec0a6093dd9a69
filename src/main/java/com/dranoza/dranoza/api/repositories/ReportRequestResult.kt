/*
 * Outcome of sending a report: a created ticket, a failure, or deferral to background work.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.RequestResult

sealed class ReportRequestResult {
    data class Success(val success: RequestResult): ReportRequestResult()
    object Failure : ReportRequestResult()
    object Deferred : ReportRequestResult()
}
