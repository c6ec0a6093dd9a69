/*
 * Declares a compile-time constant naming the activity log worker.
 */
package com.dranoza.dranoza.api.repositories

const val ACTIVITY_LOG_WORKER_NAME = "ACTIVITY_LOG_WORKER"
