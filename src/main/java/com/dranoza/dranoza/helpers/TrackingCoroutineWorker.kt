/*
 * A base for WorkManager coroutine workers that reports their lifecycle to a Tracker. Building the
 * worker logs a creation event with the concrete subclass name. Subclasses call trackResult with
 * the Result they produce to log success, failure or retry, with an optional reason.
 */
package com.dranoza.dranoza.helpers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker

abstract class TrackingCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val tracker: Tracker
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Runs in the base constructor, but this::class still gives the runtime subclass, so each
     * event carries the real worker name.
     */
    init {
        tracker.track(
            Tracker.TrackableAction.WORKER_CREATED,
            EventAttribute("Worker Name", this::class.java.simpleName)
        )
    }

    /**
     * The Result subclasses are restricted WorkManager API, so matching on them needs this
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    fun trackResult(result: Result, reason: String? = null) {
        // Any other Result subclass maps to null, and nothing is tracked.
        val eventAction: Tracker.TrackableAction? = when (result) {
            is Result.Success -> Tracker.TrackableAction.WORKER_SUCCEEDED
            is Result.Failure -> Tracker.TrackableAction.WORKER_FAILED
            is Result.Retry -> Tracker.TrackableAction.WORKER_RETRY
            else -> null
        }

        eventAction?.let {
            val trackingFields = mutableMapOf(
                "Worker Name" to this::class.java.simpleName
            )
            reason?.let { trackingFields.put("Reason", it) }
            tracker.track(
                eventAction,
                trackingFields
            )
        }
    }
}
