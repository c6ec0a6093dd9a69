/*
 * Background work that refreshes one section's articles through HelpCenterRepository. The section
 * id comes from the work input under the key "ID". A missing id fails at once, a repository
 * Success ends the work, and any other outcome asks WorkManager to retry. Each Result the worker
 * returns is passed to trackResult.
 */
package com.dranoza.dranoza.api.helpcenter

import android.content.Context
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy

class HelpCenterArticlesDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val helpCenterRepository: Lazy<HelpCenterRepository>,
    tracker: Tracker
) : TrackingCoroutineWorker(
    appContext, workerParams, tracker
) {

    override suspend fun doWork(): Result {
        val sectionId = inputData.getLong("ID", -1L)
        // -1 is the default returned when the key is absent, and failure means such work is not
        // retried.
        if (sectionId == -1L) {
            return Result.failure()
        }
        debug("Getting articles for section $sectionId")

        val repository = helpCenterRepository.get()
        return when (val result = repository.refreshArticlesForSection(sectionId)) {
            is com.dranoza.dranoza.api.repositories.Result.Success -> {
                debug("Succeeded getting articles for $sectionId: ${result.data?.joinToString()}")
                Result.success()
            }
            else -> {
                debug("getting articles for $sectionId -> $result")
                Result.retry()
            }
        }.also {
            trackResult(it)
        }
    }
}
