/*
 * Supplies a single-thread scheduled executor, created lazily on first access for each factory
 * instance.
 */
package com.dranoza.dranoza.helpers

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import javax.inject.Inject

class SchedulerFactory @Inject constructor() {
    val scheduledThreadPool: ScheduledExecutorService by lazy {
        Executors.newScheduledThreadPool(1)
    }
}
