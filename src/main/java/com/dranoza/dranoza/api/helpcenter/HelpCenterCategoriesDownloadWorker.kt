/*
 * Refreshes help center categories through the repository and, on success, hands one
 * HelpCenterSectionsDownloadWorker request per returned category id to WorkManagerHelper.doWork.
 * Each id travels as input data built by idData, which the sections worker reads back under the
 * same key. Any repository result other than Success makes this worker return Retry, so
 * WorkManager runs it again.
 */
package com.dranoza.dranoza.api.helpcenter

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.helpers.getCachingConstraints
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy
import java.time.Duration
import java.util.concurrent.TimeUnit

class HelpCenterCategoriesDownloadWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val helpCenterRepository: Lazy<HelpCenterRepository>,
  tracker: Tracker,
  private val workManagerHelper: Lazy<WorkManagerHelper>
) : TrackingCoroutineWorker(appContext, workerParams, tracker) {

  override suspend fun doWork(): ListenableWorker.Result {
    debug("Getting categories")
    val result = when (val call = helpCenterRepository.get().refreshCategories()) {
      is com.dranoza.dranoza.api.repositories.Result.Success -> {
        debug("Succeeded getting categories ${call.data?.joinToString()}")

        // Null or empty data starts no child work but still ends in Success. Each child request
        // waits 300 ms before it first runs, and when it retries it backs off exponentially
        // starting from 30000 ms.
        call.data?.forEach { categoryId ->
          workManagerHelper.get().doWork(
            "Sections for category $categoryId downloader",
            OneTimeWorkRequest.Builder(HelpCenterSectionsDownloadWorker::class.java)
              .setInitialDelay(Duration.ofMillis(300L))
              .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS),
            idData(categoryId),
            getCachingConstraints()
          )
        }

        ListenableWorker.Result.Success()
      }
      else -> {
        debug("getting categories -> $call")
        ListenableWorker.Result.Retry()
      }
    }
    // Both Success and Retry are passed to trackResult before they are returned.
    trackResult(result)
    return result
  }
}
