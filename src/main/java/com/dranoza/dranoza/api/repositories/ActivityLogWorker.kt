/*
 * A WorkManager coroutine worker that rebuilds an activity log event and its log type from the
 * job's input data and posts them through the repository, which is fetched lazily only when the
 * work runs. It then maps the call outcome to a WorkManager result and passes that result to
 * trackResult before returning it.
 */
package com.dranoza.dranoza.api.repositories

import android.content.Context
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.bridge.ApiBleActivityLogEvent
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.helpers.TrackingCoroutineWorker
import com.dranoza.dranoza.tracking.Tracker
import dagger.Lazy

class ActivityLogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val activityLogRepository: Lazy<ActivityLogRepository>,
    tracker: Tracker
) :
    TrackingCoroutineWorker(appContext, workerParams, tracker) {
    override suspend fun doWork(): Result {
        val activityEvent = ApiBleActivityLogEvent.fromWorkerData(inputData)
        val logType = ApiBleActivityLogEvent.logType(inputData)
        val repository = activityLogRepository.get()

        // Network errors ask WorkManager to retry the work later. Any other failure ends it for
        // good.
        val result = repository.postEvent(logType, activityEvent).let { result ->
            when (result) {
                is CallResult.Success -> Result.success()
                is CallResult.NetworkError -> Result.retry()
                is CallResult.Failure -> Result.failure()
            }
        }
        trackResult(result)
        return result
    }
}
