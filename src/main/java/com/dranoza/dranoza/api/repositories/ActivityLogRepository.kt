/*
 * Sends activity-log events to the bridge REST service and queues background work for tracked
 * actions. postEvent posts one event directly and returns its CallResult. track passes only
 * actions whose activityLogName matches BLE_FAILURE's, turns the tracker's attribute map into an
 * ApiBleActivityLogEvent, and hands it to WorkManagerHelper under the name ACTIVITY_LOG_WORKER
 * with the worker data type USER_LOCK_UNLOCK_FAIL. The request builder for ActivityLogWorker is
 * created on first use and reused for every call after that.
 */
package com.dranoza.dranoza.api.repositories

import androidx.work.OneTimeWorkRequest
import com.dranoza.dranoza.api.bridge.ApiBleActivityLogEvent
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.tracking.Tracker
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityLogRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val workManagerHelper: WorkManagerHelper
) {
    private val activityLogWorkerBuilder: OneTimeWorkRequest.Builder by lazy {
        OneTimeWorkRequest.Builder(ActivityLogWorker::class.java)
    }

    suspend fun postEvent(logType: String, apiEntry: ApiBleActivityLogEvent): CallResult<ApiResult> = restAdapterHelper.bridgeRestService.postActivityLogEvent(logType, apiEntry)

    fun track(action: Tracker.TrackableAction?, customAttributes: Map<String, Any?>) {
        // Only BLE failures are sent to the activity log
        if (action?.activityLogName == Tracker.TrackableAction.BLE_FAILURE.activityLogName) {
           val bleApiEvent = getBleApiEvent(customAttributes)
            workManagerHelper.doWork("ACTIVITY_LOG_WORKER", activityLogWorkerBuilder, bleApiEvent.toWorkerData("USER_LOCK_UNLOCK_FAIL"))
        }
    }

    private fun getBleApiEvent(customAttributes: Map<String, Any?>): ApiBleActivityLogEvent {
        // Missing keys become the string null through toString, while a missing or
        // non-ZonedDateTime Date Time value makes the cast throw. Example: device_id x9 gives
        // Android x9.
        return ApiBleActivityLogEvent(
            customAttributes["User Id"].toString(),
            customAttributes["Vehicle ID"].toString(),
            customAttributes["Community Id"].toString(),
            customAttributes["Reservation ID"].toString(),
            customAttributes["Event Type"].toString(),
            customAttributes["Date Time"] as ZonedDateTime,
            customAttributes["Reason"].toString(),
            "Android ${customAttributes["device_id"]}",
            customAttributes["Detail"].toString()
        )
    }
}
