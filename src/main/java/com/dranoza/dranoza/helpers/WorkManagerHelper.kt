/*
 * Wraps WorkManager so callers pass a prepared request builder and input data, and the request is
 * enqueued as named unique work with fixed constraints. One-time work keeps an existing same-named
 * job instead of replacing it. Periodic work uses a policy the caller picks, which defaults to
 * keeping the existing schedule.
 */
package com.dranoza.dranoza.helpers

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkManagerHelper @Inject constructor(
    private val workManager: WorkManager
) {
    fun doWork(workName: String, builder: OneTimeWorkRequest.Builder, data: Data, constraints: Constraints = getNetworkConstraints()) {
        val work = builder
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // With KEEP, a call made while a job of the same workName is still enqueued or running is
        // ignored, and the new data is dropped along with it.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, work)
    }

    fun scheduleCacheUpdate(workName: String, builder: PeriodicWorkRequest.Builder, data: Data, policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP) {
        val work = builder
            .setInputData(data)
            .setConstraints(getCachingConstraints())
            .build()

        workManager.enqueueUniquePeriodicWork(workName, policy, work)
    }
}

/**
 * Declared at top level so it can serve as the default argument of doWork, where it allows any
 * connected network type.
 */
fun getNetworkConstraints() =
    Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

fun getCachingConstraints() =
    Constraints.Builder()
        .setRequiredNetworkType(NetworkType.UNMETERED)
        .setRequiresStorageNotLow(true)
        .build()
