/*
 * This is the second step of the help center download chain. It reads a category id from its input
 * data, refreshes that category's sections through the repository and, on success, hands one
 * HelpCenterArticlesDownloadWorker request per section id to WorkManagerHelper.doWork. Any
 * repository result other than Success returns Retry, and the outcome goes to trackResult.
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

class HelpCenterSectionsDownloadWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val helpCenterRepository: Lazy<HelpCenterRepository>,
  tracker: Tracker,
  val workManagerHelper: Lazy<WorkManagerHelper>
) : TrackingCoroutineWorker(appContext, workerParams, tracker) {

  override suspend fun doWork(): ListenableWorker.Result {
    // The key "ID" matches the one idData writes. A missing id yields -1, and the worker then
    // returns Failure, which WorkManager does not retry, without calling trackResult.
    val categoryId = inputData.getLong("ID", -1L)
    if (categoryId == -1L) {
      return ListenableWorker.Result.Failure()
    }
    debug("Getting sections for category $categoryId")

    val result = when (val call = helpCenterRepository.get().refreshSectionsForCategory(categoryId)) {
      is com.dranoza.dranoza.api.repositories.Result.Success -> {
        debug("Succeeded getting sections for $categoryId: ${call.data?.joinToString()}")

        // Null or empty data starts no article work but still returns Success. Each child request
        // gets a 300 ms initial delay and exponential backoff starting from 30000 ms.
        call.data?.forEach { sectionId ->
          workManagerHelper.get().doWork(
            "Articles for section $sectionId downloader",
            OneTimeWorkRequest.Builder(HelpCenterArticlesDownloadWorker::class.java)
              .setInitialDelay(Duration.ofMillis(300L))
              .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS),
            idData(sectionId),
            getCachingConstraints()
          )
        }

        ListenableWorker.Result.Success()
      }
      else -> {
        debug("getting sections for $categoryId -> $call")
        ListenableWorker.Result.Retry()
      }
    }
    trackResult(result)
    return result
  }
}
