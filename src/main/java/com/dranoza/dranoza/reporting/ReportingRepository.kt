/*
 * Keeps one condition report in memory and in a single file, so only one trip's report is held at
 * a time.
 */
package com.dranoza.dranoza.reporting

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.model.Trip

import javax.inject.Inject

class ReportingRepository @Inject constructor(
    val persistenceHelper: PersistenceHelper,
    @ApplicationContext val context: Context
) {
    private var cachedReport: Report? = null

    fun reportByTrip(trip: Trip): Report? {
        // On a cache miss after a trip change, load the file, keep it only for this trip, delete
        // stale data, and treat read errors as no report.
        if (cachedReport?.tripId != trip.reservationId) {
            cachedReport = try {
                val report = persistenceHelper.readFromFile(context, SAVED_REPORT_FILENAME) as Report?
                if (report?.tripId == trip.reservationId) {
                    report
                } else {
                    persistenceHelper.removeFile(context, SAVED_REPORT_FILENAME)
                    null
                }
            } catch (exception: Exception) {
                null
            }
        }
        return cachedReport
    }

    fun saveReport(report: Report) {
        // Data class equality skips any report matching the sentinel's values, not just that
        // object.
        if (report == EMPTY_REPORT) return
        cachedReport = report
        persistenceHelper.saveToFile(context, report, SAVED_REPORT_FILENAME)
    }
}
